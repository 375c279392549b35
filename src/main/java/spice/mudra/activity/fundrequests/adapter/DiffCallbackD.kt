package spice.mudra.activity.fundrequests.adapter

import spice.mudra.activity.requestdistributor.adapter.DiffCallback

/** The distributor's settlement list compares its rows as the agent's list does. */
typealias DiffCallbackD = DiffCallback

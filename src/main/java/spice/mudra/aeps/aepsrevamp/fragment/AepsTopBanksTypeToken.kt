/*
 * Gives Gson the full list type needed to parse a JSON array of top banks.
 */
package spice.mudra.aeps.aepsrevamp.fragment

import com.google.gson.reflect.TypeToken
import spice.mudra.aeps.models.AepsTopBanksResponse

class AepsTopBanksTypeToken : TypeToken<ArrayList<AepsTopBanksResponse>>()

/*
 * Flattens a dashboard model into one list of rows, where each row's viewType picks how it is
 * shown. mapDashBoardModelTOEntity copies the top-level fields and takes its rows from
 * mapDashBoardOffer. mapDashBoardOffer builds the rows in a fixed order from header, scan and
 * offer entries, using getViewType for offers and the scan-options extension for the scan row.
 */
package spice.mudra.gmspice.spicemoneyoffers.offers

/**
 * Returns null only when input is null; otherwise the rows come from a fresh mapDashBoardOffer
 * call on the same model.
 */
fun mapDashBoardModelTOEntity(input: GoodMorningDashboardModel?): GoodMorningDashBoardEntitiy? {
    mapDashBoardOffer(input)
    return input?.let {
        GoodMorningDashBoardEntitiy(
            statusCode = input.statusCode,
            statusDesc = input.statusDesc,
            earnings = input.earnings,
            opportunityLoss = input.opportunityLoss,
            dashboardOffers = mapDashBoardOffer(input)
        )
    }
}

/**
 * The row order is: the "Active offers" header (viewType 0), the scan row, the active offers, then
 * the "Inactive offers" header (viewType 1) and the expired offers. For a null input the result is
 * [header, null].
 */
fun mapDashBoardOffer(input: GoodMorningDashboardModel?): List<GoodMorningDashBoardOfferEntity?>? {
    val offerList = ArrayList<GoodMorningDashBoardOfferEntity?>()
    val toptitle =
        GoodMorningDashBoardOfferEntity(
            viewType = 0,
            headerTitle = "Active offers"
        )

    val activeOffers = input?.activeOffers?.map {
        GoodMorningDashBoardOfferEntity(
            offerId = it.offerId,
            offerHeading = it.offerHeading,
            description = it.description,
            iconUrl = it.iconUrl,
            tnc = it.tnc,
            offerDetails = it.offerDetails,
            offerType = it.offerType,
            redemptionType = it.redemptionType,
            startDate = it.startDate,
            firstTimeScan = it.firstTimeScan,
            scanStatusMessage = it.scanStatusMessage,
            expireDate = it.expireDate,
            status = it.status,

            progressCount = it.progressCount,
            progressAmount = it.progressAmount,
            earnings = it.earnings,
            viewType = getViewType(it.status),
            milestones = it.milestones,
        )
    }

    offerList.add(toptitle)

    val scanOptions = input?.scanOptions?.let {
        it.toGoodMorningDashBoardOfferEntity()
    }

    // This is added even when scanOptions is null, so the second row may be null.
    offerList.add(scanOptions)

    if (activeOffers != null) {
        offerList.addAll(activeOffers)
    }
    val bottomTitle =
        GoodMorningDashBoardOfferEntity(
            viewType = 1,
            headerTitle = "Inactive offers"
        )

    val expiredOffers = input?.expiredOffers?.map {
        GoodMorningDashBoardOfferEntity(
            offerId = it.offerId,
            offerHeading = it.offerHeading,
            description = it.description,
            iconUrl = it.iconUrl,
            tnc = it.tnc,
            offerDetails = it.offerDetails,
            offerType = it.offerType,
            redemptionType = it.redemptionType,
            startDate = it.startDate,
            firstTimeScan = it.firstTimeScan,
            scanStatusMessage = it.scanStatusMessage,
            expireDate = it.expireDate,
            status = it.status,

            progressCount = it.progressCount,
            progressAmount = it.progressAmount,
            earnings = it.earnings,
            viewType = getViewType(it.status),
            milestones = it.milestones,
        )
    }

    // An absent or empty expired list adds neither the inactive header nor any rows, while the
    // active header is always added.
    if (expiredOffers != null) {
        if (expiredOffers.isNotEmpty()){
            offerList.add(bottomTitle)
        }
    }

    if (expiredOffers != null) {
        if (expiredOffers.isNotEmpty()){
            offerList.addAll(expiredOffers)
        }
    }

    return offerList
}

/**
 * "Active" and "In-Progress" both map to 3, and null or unknown statuses fall back to 1, like
 * "Header"; 2 is never returned.
 */
fun getViewType(status: String?): Int = when (status) {
    "FilterHeader" -> 0
    "Header" -> 1
    "Active" -> 3
    "In-Progress" -> 3
    "Expired" -> 4
    "Completed" -> 5
    else -> 1
}

/**
 * The scan row uses viewType 2 and carries serverTime in expireDate.
 */
fun ScanOptionsDashBoard.toGoodMorningDashBoardOfferEntity()= GoodMorningDashBoardOfferEntity(
    viewType = 2,
    expireDate = this.serverTime,
    offerHeading = title
)

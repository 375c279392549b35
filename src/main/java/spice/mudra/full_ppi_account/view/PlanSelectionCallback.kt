package spice.mudra.full_ppi_account.view

// Plan selection needs no follow-up action
internal object PlanSelectionCallback :
    (Boolean) -> Unit {
    /**
     * Ignores the result whether or not the dialog reports success.
     */
    override fun invoke(success: Boolean) {
    }
}

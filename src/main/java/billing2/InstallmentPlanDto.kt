package billing2

/** An offer's installment plan: the payments committed to, first and on renewal. */
data class InstallmentPlanDto(
    val commitmentPaymentsCount: Int,
    val subsequentCommitmentPaymentsCount: Int
)

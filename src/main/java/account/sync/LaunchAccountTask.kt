package account.sync

/** An account row's view-model action: kind 0 [CloudSaveViewModel.selectAccount], else [CloudSaveViewModel.removeAccount]. */
class LaunchAccountTask(private val viewModel: CloudSaveViewModel, private val row: AccountRow, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) viewModel.selectAccount(row) else viewModel.removeAccount(row)
    }
}

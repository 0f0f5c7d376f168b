/*
 * Backs the bank-account binding screen. It loads banks into bankList while loadingState reports
 * progress, and it checks the entered number. Each validator call stores the input, records its
 * result in isValid and recomputes the submit step, which is enabled only when a number, a bank
 * and a passing check are all present. submitBinding then sends the stored number and the selected
 * bank code to the repository.
 */
package com.briretia.payment.bind.ui.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.Bank
import com.briretia.commonbiz.network.BindBankAccountReq
import com.briretia.commonbiz.user.UserRepo
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.AppConfig
import com.briretia.core.utils.isValidNationalId
import com.briretia.core.utils.getString2
import com.briretia.payment.bind.data.BindBankAccountRepo
import com.dylanc.loadinghelper.ViewType
import java.util.regex.Pattern

class BindBankAccountViewModel(
    private val repo: BindBankAccountRepo,
    private val userRepo: UserRepo,
    private val savedStateHandle: SavedStateHandle
) : ImproveInfoViewModel() {

    val bankList = MutableLiveData<List<Bank>>()

    /**
     * Holds the last text passed to either validator, written even when the check fails; only the
     * validators change it.
     */
    var accountNumber: String? = null
        private set
    var selectedBank: Bank? = null
    /**
     * Result of the most recent validator call, which refreshSubmitState reads, so it reflects
     * only the field checked last.
     */
    private var isValid = false
    var pendingAccountId: String? = null


    /**
     * Kept in the SavedStateHandle so the flag survives process recreation; it reads as false
     * until first set.
     */
    var isNeedFetchResult: Boolean
        get() {
            return savedStateHandle[KEY_NEED_FETCH_RESULT] ?: false
        }
        set(value) {
            savedStateHandle[KEY_NEED_FETCH_RESULT] = value
        }

    /**
     * Starts as LOADING so the page shows a loading view before fetchBankList reports anything.
     */
    val loadingState = MutableLiveData<ViewType>(ViewType.LOADING)

    /**
     * Function references that an input field can call; each returns an empty string on success or
     * the error tip text.
     */
    val accountNumberValidator = ::validateAccountNumber
    val idNumberValidator = ::validateIdNumber

    private fun validateIdNumber(value: String?): String {
        val tip = if (value?.isNotBlank() == true) {
            isValid = true
            ""
        } else {
            isValid = false
            getString2(R.string.id_num_error_tip)
        }
        accountNumber = value.toString()
        refreshSubmitState()
        return tip
    }

    private fun validateAccountNumber(value: String?): String {
        // For example, A123456789 passes the format check; in debug builds the national-id check
        // is skipped, so any string in the right format is accepted.
        val tip = if ((isValidFormat(value)) && (AppConfig.isDebug || isValidNationalId(value))) {
            isValid = true
            ""
        } else {
            isValid = false
            getString2(R.string.id_num_error_tip)
        }
        accountNumber = value.toString()
        refreshSubmitState()
        return tip
    }

    private fun isValidFormat(value: String?): Boolean {
        value?.let {
            // Matches the whole string: one uppercase letter followed by exactly nine digits. Null
            // input returns false.
            val pattern = Pattern.compile("^[A-Z]\\d{9}$")
            val matcher = pattern.matcher(value)
            return matcher.matches()
        }
        return false
    }


    fun fetchBankList() = repo.fetchBankList().asFlowResource().onSuccess {
        // A null payload leaves loadingState and bankList unchanged.
        it?.let { banks ->
            loadingState.postValue(ViewType.CONTENT)
            val list = mutableListOf<Bank>()
            banks.filterNotNull().forEach {
                // Clears any earlier selection flag and drops null entries, so a refetched list
                // starts with no bank selected.
                it.isSelected = false
                list.add(it)
            }
            bankList.postValue(list)
        }
    }.onError { result, _, _ ->
        loadingState.postValue(ViewType.ERROR)
    }.onRunning {
        loadingState.postValue(ViewType.LOADING)
    }

    fun unbindBankAccount(bindAccountId: String) = repo.fetchBindAccountResult(bindAccountId).asFlowResource()

    fun refreshSubmitState() {
        // The submit step stays off without a non-blank number or a chosen bank; otherwise it
        // follows the last validation. It sets value directly, so it must run on the main thread.
        if (accountNumber.isNullOrBlank() || selectedBank == null) {
            stepLiveData.value = false
        } else {
            stepLiveData.value = isValid
        }
    }

    /**
     * A missing number or bank code is sent as an empty string, and replace is passed as
     * asDefault.
     */
    fun submitBinding(replace: Boolean) = (
        repo.bindBankAccount(
            BindBankAccountReq(
                icNumber = accountNumber.orEmpty(),
                bankCode = selectedBank?.bankCode.orEmpty(),
                asDefault = replace
            )
        )
    ).asFlowResource()

    companion object {
        private const val KEY_NEED_FETCH_RESULT = "need_fetch_result"
    }
}

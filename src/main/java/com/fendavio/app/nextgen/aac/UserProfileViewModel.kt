/*
 * Loads an employee's profile, turns it into a list of category headers for a profile screen, and
 * reports results, progress and errors through LiveData. loadProfileItems runs a chain: personal
 * data goes through mapToUI, then getScans adds a scans header from a second request, then
 * getLocalItems adds a fixed header of three add-photo buttons. The final order is always server
 * categories, then scans, then local buttons. updatePersonalData reads back whatever profileItems
 * currently holds. uploadPhoto and delScan change the scans section in place, then post its header
 * to notifyAdapterObserver instead of replacing the whole list.
 */
package com.fendavio.app.nextgen.aac

import androidx.lifecycle.MutableLiveData
import com.fendavio.app.FendavioApplication
import com.fendavio.app.nextgen.adapters.userProfileAdapter.LocalProfileCategoryType
import com.fendavio.app.nextgen.adapters.userProfileAdapter.LocalProfileItem
import com.fendavio.app.nextgen.adapters.userProfileAdapter.ProfileCategoryHeader
import com.fendavio.app.nextgen.adapters.userProfileAdapter.ProfileCategorySection
import com.fendavio.app.nextgen.adapters.userProfileAdapter.ProfileItem
import com.fendavio.app.nextgen.adapters.userProfileAdapter.ProfileLocalCategorySection
import com.fendavio.app.nextgen.adapters.userProfileAdapter.ProfileScansItem
import com.fendavio.app.nextgen.adapters.userProfileAdapter.ProfileScansSection
import com.fendavio.infrastructure.protocol.EmployeeFieldType
import com.fendavio.infrastructure.protocol.EmployeeProfileCategoryDTO
import com.fendavio.infrastructure.protocol.ScanDTO
import com.fendavio.infrastructure.protocol.ScanType
import com.fendavio.realm.dbmodel.User
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class UserProfileViewModel(override val user: User) : UserViewModel(user){

    private val userServices = FendavioApplication.self.services.userService
    private val mediaService = FendavioApplication.self.services.mediaService

    /**
     * Set by the caller before uploadPhoto, which passes both to addScan.
     */
    var tempScanType: ScanType? = null
    var tempMediaPath: String? = null

    var profileItems: MutableLiveData<List<ProfileCategoryHeader>> = MutableLiveData()
    /**
     * Posted true when the load, upload and delete requests start, and false on both success and
     * error.
     */
    var progressDialogObserver = MutableLiveData<Boolean>()
    var isErrorObserver = MutableLiveData<Boolean>()
    var isSaveErrorObserver = MutableLiveData<Boolean>()
    /**
     * Carries the header whose children were changed in place, so the adapter can refresh only
     * that group.
     */
    var notifyAdapterObserver = MutableLiveData<ProfileCategoryHeader>()

    companion object {
        const val TEXT = 0
        const val SPINNER = 1
        const val MULTISELECT = 2
        const val DATE = 3
        const val DATETIME = 4
        const val MONTH_YEAR = 5
        const val BUTTON = 6
        const val PHOTOS = 7
    }

    fun loadProfileItems() {
        // flatMap makes each personal-data emission wait for the scans request before the local
        // header is added. Every observer is updated with postValue, so the order of observeOn and
        // doOnSubscribe doesn't limit which thread may write.
        userServices.getPersonalData()
            .subscribeOn(Schedulers.io())
            .map { mapToUI(it) }
            .flatMap { getScans(it) }
            .map { getLocalItems(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { progressDialogObserver.postValue(true) }
            .subscribeBy(
                onNext = {
                    profileItems.postValue(it)
                    isErrorObserver.postValue(false)
                    progressDialogObserver.postValue(false)
                },
                onError = {
                    it.printStackTrace()
                    isErrorObserver.postValue(true)
                    progressDialogObserver.postValue(false)
                }
            )

    }

    /**
     * Sorts categories by ascending priority; for example, priorities 3 and 1 give the priority-1
     * category first. Each field becomes a ProfileItem with its subItems copied, wrapped in its
     * own section under the category header. An empty input gives an empty list.
     */
    private fun mapToUI(itemsORM: List<EmployeeProfileCategoryDTO>): MutableList<ProfileCategoryHeader> {

        val items = mutableListOf<ProfileCategoryHeader?>()

        itemsORM.sortedBy {
            it.priority
        }.forEachIndexed { _, categoryItems ->
            val header = ProfileCategoryHeader(categoryItems.title)
            categoryItems.fields.forEachIndexed { _, fields ->
                val list = ProfileItem(fields)
                list.subItems.putAll(fields.subItems)
                header.subItems.add(
                    ProfileCategorySection(
                        header,
                        list,
                        false
                    )
                )
            }

            items.add(header)

        }
        // items never receives null, so this only changes the element type to non-null.
        return items.filterNotNull().toMutableList()
    }

    /**
     * Adds to the list it receives and returns that same list. The sections go in passport, bank
     * card, other order, which differs from the order the items are declared in.
     */
    private fun getLocalItems(items: MutableList<ProfileCategoryHeader>): MutableList<ProfileCategoryHeader> {

        val headerFoto = ProfileCategoryHeader("Добавление сканов")
        val fotoBankCard =
            LocalProfileItem(
                LocalProfileCategoryType.BankCardPhoto,
                "Добавить фото карты",
                EmployeeFieldType.BUTTON, ""
            )
        val fotoPassport =
            LocalProfileItem(
                LocalProfileCategoryType.DocumentPhoto,
                "Добавить фото паспорта",
                EmployeeFieldType.BUTTON, ""
            )
        val fotoOther =
            LocalProfileItem(
                LocalProfileCategoryType.OtherPhoto,
                "Добавить фото",
                EmployeeFieldType.BUTTON, ""
            )

        headerFoto.subItems.add(ProfileLocalCategorySection(headerFoto, fotoPassport))
        headerFoto.subItems.add(ProfileLocalCategorySection(headerFoto, fotoBankCard))
        headerFoto.subItems.add(ProfileLocalCategorySection(headerFoto, fotoOther))

        items.add(headerFoto)
        return items

    }

    /**
     * Puts all scans in one ProfileScansSection under a new header and adds it to the list built
     * by mapToUI. An empty scan list still adds the header, with an empty section.
     */
    private fun getScans(items: MutableList<ProfileCategoryHeader>): Observable<MutableList<ProfileCategoryHeader>> =
        userServices.getScans().map {

            val headerScans = ProfileCategoryHeader("Сканы")

            headerScans.subItems.add(
                ProfileScansSection(
                    headerScans,
                    it.map { scan -> ProfileScansItem(scan) }.toMutableList()
                )
            )

            items.add(headerScans)
            items
        }

    /**
     * Gathers every item under every header and keeps those with fieldId of 0 or more, so a
     * fieldId of -1 is left out.
     */
    fun updatePersonalData() {

        val updateItems = profileItems.value
            ?.flatMap { it.profileItems }
            ?.map { it.item }
            ?.filter { it.fieldId > -1 }
            ?.toMutableList()

        userServices.updatePersonalData(updateItems)
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onComplete = {
                    isSaveErrorObserver.postValue(false)
                },
                onError = {
                    isSaveErrorObserver.postValue(true)
                    it.printStackTrace()
                }
            )

    }

    /**
     * On success, adds the scan returned by the server to the current list instead of reloading.
     * On error, only the progress flag is reset.
     */
    fun uploadPhoto() {
        userServices.addScan(tempMediaPath, tempScanType)
            .doOnSubscribe { progressDialogObserver.postValue(true) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { scanDTO: ScanDTO ->
                    run {
                        addScanToUi(scanDTO)
                        progressDialogObserver.postValue(false)
                    }
                },
                onError = {
                    progressDialogObserver.postValue(false)
                    it.printStackTrace()
                }
            )

    }

    /**
     * The scan leaves the list only after the server completes the delete. On error the list stays
     * as it was.
     */
    fun delScan(profileScansItem: ProfileScansItem) {
        userServices.delScan(profileScansItem.scanId)
            .doOnSubscribe { progressDialogObserver.postValue(true) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onComplete = {
                    run {
                        removeScanFromUi(profileScansItem.scanId)
                        progressDialogObserver.postValue(false)
                    }
                },
                onError = {
                    it.printStackTrace()
                    progressDialogObserver.postValue(false)
                }
            )

    }

    private fun addScanToUi(scanDTO: ScanDTO) {
        // The lookup uses the exact title set in getScans, so the two strings must match. If no
        // such header exists, nothing is added, but a null header is still posted.
        val scanHeader: ProfileCategoryHeader? =
            profileItems.value?.firstOrNull { it.headerName == "Сканы" }


        // Only the first scans section is used, which matches the single section that getScans
        // creates.
        val scanSection: ProfileScansSection? =
            scanHeader?.scanProfileItems?.firstOrNull()

        scanSection?.scans?.add(ProfileScansItem(scanDTO))

        notifyAdapterObserver.postValue(scanHeader)

    }

    private fun removeScanFromUi(scanId: Long) {
        val scanHeader: ProfileCategoryHeader? =
            profileItems.value?.firstOrNull { it.headerName == "Сканы" }


        val scanSection: ProfileScansSection? =
            scanHeader?.scanProfileItems?.firstOrNull()


        // Matches by scanId. If no scan matches, the list is left unchanged but the header is
        // still posted.
        val scan = scanSection?.scans?.firstOrNull { it.scanId == scanId }

        if (scanSection != null && scan != null)
            scanSection.scans.remove(scan)

        notifyAdapterObserver.postValue(scanHeader)

    }

}

package spice.mudra.devicerepair

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import `in`.calnoria.R
import `in`.calnoria.databinding.RepairCreateLayoutBinding
import spice.mudra.devicerepair.adapter.RepairProductAdapter
import spice.mudra.devicerepair.model.ModelComponentWiseCharges
import spice.mudra.devicerepair.request.CreateTicketRequest
import spice.mudra.devicerepair.request.TicketAddress
import spice.mudra.devicerepair.response.CreateTicketResponse
import spice.mudra.devicerepair.response.TicketProducts
import spice.mudra.devicerepair.response.TicketReason
import spice.mudra.matm_newdevice.ConfirmImageAcitivity
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.defPref
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.showToast
import spice.mudra.wallethistorynew.viewmodels.WalletHistoryViewModel
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The device repair request form (repair_create_layout): the device and its photos, whether it
 * carries its serial number (checked with the server), the invoice, the issue and remarks. Submit
 * opens RepairAddressActivity for the pick-up address, whose result raises the ticket. Its
 * companion holds what the form collects and what the later repair steps read: the serial number
 * and problem chosen, the component-wise charges and final amount (ComponentWiseCharges,
 * RepairAddressActivity), and the OTP and reference that DmtCommonOtpVerificationActivity confirms
 * the payment with.
 */
class CreateRepairFragment : Fragment() {

    lateinit var binding: RepairCreateLayoutBinding
    lateinit var walletHistoryViewModel: WalletHistoryViewModel
    private var headerMap = HashMap<String, String>()
    private var products = ArrayList<TicketProducts>()
    private var reasons = ArrayList<TicketReason>()
    private var selectedProduct: TicketProducts? = null
    private var selectedReason: TicketReason? = null
    private var termsAccepted = false
    private var imageName = FRONT_IMAGE
    private var frontImagePath: String? = null
    private var backImagePath: String? = null
    private var cameraUri: Uri? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.repair_create_layout, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        walletHistoryViewModel = ViewModelProviders.of(this)[WalletHistoryViewModel::class.java]
        headerMap = CommonUtility.getCustomHeaderParams(requireContext())
        try {
            observers()
            initViews()
            walletHistoryViewModel.repairStaticApi(headerMap)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun observers() {
        walletHistoryViewModel.getrepairStaticApi().observe(viewLifecycleOwner) {
            binding.resource = it?.status
            if (it?.status == Status.ERROR) {
                CommonUtility.handleError(requireContext(), it.message)
            } else if (it?.data != null) {
                // Kept for the later repair screens, which read its texts, partners and icons.
                defPref()?.edit()?.putString("STATIC_REPAIR_DATA", Gson().toJson(it.data))?.apply()
                products = it.data.products ?: ArrayList()
                reasons = it.data.reasons ?: ArrayList()
                binding.spnDevices.adapter = RepairProductAdapter(
                    arrayListOf("Select device").apply { addAll(products.map { p -> p.prdName ?: "" }) }, requireActivity())
                binding.spnIssues.adapter = RepairProductAdapter(
                    arrayListOf("Select issue").apply { addAll(reasons.map { r -> r.desc ?: "" }) }, requireActivity())
            }
        }
        walletHistoryViewModel.checkSerialNumber.observe(viewLifecycleOwner) {
            binding.resource = it?.status
            if (it?.status == Status.ERROR) {
                CommonUtility.handleError(requireContext(), it.message)
            } else if (it?.status == Status.SUCCESS) {
                val reply = it.data as? Map<*, *>
                val rs = reply?.get("rs")?.toString()
                if (rs.equals("S", true) || rs.equals("SU", true)) {
                    openAddress()
                } else {
                    showAlertDialog(this, getString(R.string.error), reply?.get("rd")?.toString() ?: getString(R.string.something_wrong))
                }
            }
        }
        val ticketObserver = Observer<Resource<CreateTicketResponse>> {
            binding.resource = it?.status
            if (it?.status == Status.ERROR) {
                CommonUtility.handleError(requireContext(), it.message)
            } else if (it?.status == Status.SUCCESS && it.data != null) {
                FragmentPendingRequest.isNeedToRefresh = true
                clearForm()
                RepairSuccessDialog.instanceFragment(it.data.blueTitle ?: "", it.data.message ?: "",
                    callback = activity as? RepairSuccessDialog.OnRepairInterface)
                    .show(parentFragmentManager, "RepairSuccessDialog")
            }
        }
        walletHistoryViewModel.createTicketAPI.observe(viewLifecycleOwner, ticketObserver)
        walletHistoryViewModel.replacementDeviceAPILive().observe(viewLifecycleOwner, ticketObserver)
    }

    private fun initViews() {
        binding.spnDevices.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectProduct(products.getOrNull(position - 1))
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.spnIssues.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectedReason = reasons.getOrNull(position - 1)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.rgSerialNumber.setOnCheckedChangeListener { _, checkedId ->
            DeviceRepairActivity.isSerialSelected = checkedId == R.id.rbYes
            binding.tilSerialNumber.visibility = if (checkedId == R.id.rbYes) View.VISIBLE else View.GONE
        }
        binding.frontLL.setOnClickListener { selectImage(FRONT_IMAGE) }
        binding.frontcam.setOnClickListener { selectImage(FRONT_IMAGE) }
        binding.backLL.setOnClickListener { selectImage(BACK_IMAGE) }
        binding.backcam.setOnClickListener { selectImage(BACK_IMAGE) }
        binding.edInvoiceDate.isFocusable = false
        binding.edInvoiceDate.setOnClickListener { pickInvoiceDate() }
        binding.checkBox.setOnClickListener {
            termsAccepted = !termsAccepted
            binding.checkBox.setImageResource(if (termsAccepted) R.drawable.checkbox_checked else R.drawable.checkbox_unchecked)
        }
        binding.submitBT.setOnClickListener { onSubmit() }
        selectProduct(null)
    }

    private fun selectProduct(product: TicketProducts?) {
        selectedProduct = product
        DeviceRepairActivity.prodId = product?.prdId ?: ""
        binding.frontLL.visibility = if (product?.fImgReq.equals("Y", true)) View.VISIBLE else View.GONE
        binding.backLL.visibility = if (product?.bImgReq.equals("Y", true)) View.VISIBLE else View.GONE
        product?.maxLength?.toIntOrNull()?.let { binding.edSerialNumber.filters = arrayOf(InputFilter.LengthFilter(it)) }
    }

    private fun pickInvoiceDate() {
        val today = Calendar.getInstance()
        DatePickerDialog(requireContext(), { _, year, month, day ->
            val date = Calendar.getInstance().apply { set(year, month, day) }
            binding.edInvoiceDate.setText(SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(date.time))
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).apply {
            datePicker.maxDate = today.timeInMillis
        }.show()
    }

    private fun onSubmit() {
        val product = selectedProduct
        val serial = binding.edSerialNumber.text?.toString()?.trim() ?: ""
        val hasSerial = binding.rbYes.isChecked
        when {
            product == null -> showToast(this, "Please select the device")
            product.fImgReq.equals("Y", true) && frontImagePath == null -> showToast(this, "Please upload the front photo of the device")
            product.bImgReq.equals("Y", true) && backImagePath == null -> showToast(this, "Please upload the back photo of the device")
            !hasSerial && !binding.rbNo.isChecked -> showToast(this, "Please tell whether the device has its serial number")
            hasSerial && serial.isEmpty() -> showToast(this, "Please enter the serial number")
            hasSerial && !product.dSNoPattern.isNullOrEmpty() && !serial.matches(Regex(product.dSNoPattern)) ->
                showToast(this, product.errorMsg ?: "Please enter a valid serial number")
            selectedReason == null -> showToast(this, "Please select the issue")
            !termsAccepted -> showToast(this, "Please accept the terms and conditions")
            else -> {
                enteredSerialNumber = if (hasSerial) serial else ""
                selectedPromCode = selectedReason?.reasonCode
                selectedPromCodeDesc = selectedReason?.desc
                selectedProbDescRemark = binding.edRemarks.text?.toString() ?: ""
                if (hasSerial) {
                    walletHistoryViewModel.checkSerial(HashMap(headerMap), serial, product.prdId ?: "")
                } else {
                    openAddress()
                }
            }
        }
    }

    private fun openAddress() {
        startActivityForResult(Intent(requireContext(), RepairAddressActivity::class.java), ADDRESS_REQUEST)
    }

    /** The address screen's result (2711, or 101 after its reconfirmation) raises the ticket. */
    private fun createTicket(data: Intent) {
        val request = CreateTicketRequest(
            selectedProduct?.prdId ?: "",
            if (DeviceRepairActivity.isSerialSelected) "Y" else "N",
            enteredSerialNumber ?: "",
            binding.edInvoiceDate.text?.toString(),
            binding.edInvoiceNumber.text?.toString() ?: "",
            selectedReason?.id ?: "",
            selectedProbDescRemark ?: "",
            frontImagePath,
            backImagePath,
            TicketAddress(data.getStringExtra("address"), data.getStringExtra("pincode"), data.getStringExtra("city"),
                data.getStringExtra("state"), data.getStringExtra("dispatchDate"), data.getStringExtra("dispatchPartner"),
                data.getStringExtra("dispatchPod")),
            RepairAddressActivity.locationId,
            RepairAddressActivity.addressSameOrNot,
            data.getStringExtra("rmaNumber"),
            matmOtp = receivedOtp,
            matmRefId = receivedRrefId,
            matmFinalAmount = receivedFinalAmount,
            uniqueCode = data.getStringExtra("uniqueCode")
        )
        // A replacement, its payment confirmed by OTP (DmtCommonOtpVerificationActivity), is raised with that OTP.
        if (receivedOtp.isNullOrEmpty()) {
            walletHistoryViewModel.createTicketAPI(HashMap(headerMap), request, data.getStringExtra("mobileNumber") ?: "")
        } else {
            walletHistoryViewModel.replacementDeviceCheckAPIForMatm(HashMap(headerMap), request, data.getStringExtra("mobileNumber") ?: "")
            receivedOtp = null
        }
    }

    private fun clearForm() {
        binding.spnDevices.setSelection(0)
        binding.spnIssues.setSelection(0)
        binding.rgSerialNumber.clearCheck()
        binding.edSerialNumber.setText("")
        binding.edInvoiceDate.setText("")
        binding.edInvoiceNumber.setText("")
        binding.edRemarks.setText("")
        frontImagePath = null
        backImagePath = null
        binding.frontIV.setImageResource(R.drawable.ic_baseline_image_24)
        binding.backIV.setImageResource(R.drawable.ic_baseline_image_24)
        termsAccepted = false
        binding.checkBox.setImageResource(R.drawable.checkbox_unchecked)
    }

    /** Camera or gallery for the named photo (frontImage or backImage). */
    private fun selectImage(name: String) {
        imageName = name
        val sheetView = layoutInflater.inflate(R.layout.camera_bottom_sheet, null)
        val sheet = BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)
        sheetView.findViewById<ImageView>(R.id.cross).setOnClickListener { sheet.dismiss() }
        sheetView.findViewById<LinearLayout>(R.id.cameraLL).setOnClickListener {
            sheet.dismiss()
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                openCamera()
            } else {
                requestPermissions(arrayOf(Manifest.permission.CAMERA), CAMERA_REQUEST)
            }
        }
        sheetView.findViewById<LinearLayout>(R.id.galleryLL).setOnClickListener {
            sheet.dismiss()
            val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), GALLERY_REQUEST)
        }
        sheet.setContentView(sheetView)
        sheet.show()
    }

    private fun openCamera() {
        try {
            val photo = File(requireContext().getExternalFilesDir(null), "${imageName}_camera.jpg")
            cameraUri = FileProvider.getUriForFile(requireContext(), "in.calnoria.fileprovider", photo)
            startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri), CAMERA_REQUEST)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CAMERA_REQUEST && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            openCamera()
        }
    }

    /** Saves the picked photo as "imageName.jpg" in the app's files and asks the user to confirm it. */
    private fun confirmImage(picked: Uri) {
        try {
            val bitmap = requireContext().contentResolver.openInputStream(picked)?.use { BitmapFactory.decodeStream(it) } ?: return
            val file = File(requireContext().getExternalFilesDir(null), "$imageName.jpg")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
            DeviceRepairActivity.dummyImageSelected = file.absolutePath
            startActivityForResult(Intent(requireContext(), ConfirmImageAcitivity::class.java).putExtra("currentImage", imageName), CONFIRM_REQUEST)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            if (requestCode == GALLERY_REQUEST && resultCode == Activity.RESULT_OK && data?.data != null) {
                confirmImage(data.data!!)
            } else if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK && cameraUri != null) {
                confirmImage(cameraUri!!)
            } else if (requestCode == CONFIRM_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
                val name = data.getStringExtra("currentImage") ?: FRONT_IMAGE
                if (data.getStringExtra("action").equals("confirm")) {
                    val path = DeviceRepairActivity.dummyImageSelected
                    val view = if (name == FRONT_IMAGE) binding.frontIV else binding.backIV
                    if (name == FRONT_IMAGE) frontImagePath = path else backImagePath = path
                    view.setImageBitmap(BitmapFactory.decodeFile(path))
                } else {
                    selectImage(name)
                }
            } else if (requestCode == ADDRESS_REQUEST && (resultCode == 101 || resultCode == 2711) && data != null) {
                createTicket(data)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    companion object {
        private const val FRONT_IMAGE = "frontImage"
        private const val BACK_IMAGE = "backImage"
        private const val GALLERY_REQUEST = 91
        private const val CAMERA_REQUEST = 92
        private const val CONFIRM_REQUEST = 786
        private const val ADDRESS_REQUEST = 1012

        @JvmField var enteredSerialNumber: String? = null
        @JvmField var selectedPromCode: String? = null
        @JvmField var selectedPromCodeDesc: String? = null
        @JvmField var selectedProbDescRemark: String? = null
        @JvmField var mCompWiseCharges: ModelComponentWiseCharges? = null
        @JvmField var receivedFinalAmount: String? = null
        @JvmField var receivedOtp: String? = null
        @JvmField var receivedRrefId: String? = null
    }
}

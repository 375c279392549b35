package spice.mudra.aadhaarpay.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import in.calnoria.R;
import spice.mudra.EKYCModule.DBClass;
import spice.mudra.aadhaarpay.activity.AadhaarPayBaseActivity;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;

public class AadhaarPayTransaction extends Fragment implements VolleyResponse, View.OnClickListener
{
	EditText aid_no,mobileNo,amount;
	DBClass db_operator;
	SharedPreferences pref;
	Context mContext;
	String bankSelected = "", bankImage = "";
	String docType;

	private DisplayImageOptions options, optionBanks;
	private ImageLoader imageLoader;
	boolean checkFlag;
	String aadhaarSelectedValue;

	public void callConfirmDialog()
	{
		options = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true).bitmapConfig(Bitmap.Config.ALPHA_8)
				.build();

		try {
			final Dialog d = new Dialog(mContext, in.calnoria.R.style.ConfirmDialog);
			d.setCancelable(true);
			d.requestWindowFeature(Window.FEATURE_NO_TITLE);
			d.setContentView(in.calnoria.R.layout.aadhaar_pay_confirmation);
			try{
				d.getWindow().setGravity(Gravity.BOTTOM);
				d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				d.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
				d.getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
			}catch (Exception e)
			{
				Crashlytics.logException(e);
			}

			TextView tvMobileNo 		= d.findViewById(R.id.mobile_number);
			TextView tvAmount 			= d.findViewById(R.id.recharge_money);
			View btnCancel 				= d.findViewById(R.id.btn_cancel);
			final View btnConfirm 			= d.findViewById(R.id.btn_confirm);
			TextView action 			= d.findViewById(R.id.aepsAction);
			final TextView customerIs   = d.findViewById(R.id.txtCustomerIs);
			TextView aadhaarNo   = d.findViewById(R.id.cutomerAadhaar);
			TextView txtDocType   = d.findViewById(R.id.txtDocType);
			TextView custMobView   = d.findViewById(R.id.customer_mob);
			ImageView bankImgView = d.findViewById(R.id.bankImageView);
			customerIs.setVisibility(View.GONE);
			action.setText(getString(in.calnoria.R.string.purchase_transaction));

			if(aadhaarSelectedValue.toLowerCase().contains("aadhaar"))
			{
				docType = mContext.getResources().getString(in.calnoria.R.string.ad_num);
				txtDocType.setText(mContext.getResources().getString(R.string.aadhaar));
				try {
					aadhaarNo.setText(aid_no.getText().toString().replace(aid_no.getText().toString().substring(0, 8), "XXXX-XXXX-"));
				} catch (Exception e) {
					Crashlytics.logException(e);
				}
			}
			else
			{
				docType = mContext.getResources().getString(in.calnoria.R.string.virtual_id);
				txtDocType.setText(mContext.getResources().getString(R.string.virtual_id));
				try {
					aadhaarNo.setText(aid_no.getText().toString().replace(aid_no.getText().toString().substring(0, 12), "XXXX-XXXX-XXXX-"));
				} catch (Exception e) {
					Crashlytics.logException(e);
				}

			}
			custMobView.setText("+91-"+mobileNo.getText().toString());
			imageLoader.displayImage(bankImage, bankImgView, optionBanks);
			tvAmount.setText(getResources().getString(R.string.rupayy)+ amount.getText().toString());
			tvMobileNo.setText(bankSelected);

			btnCancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					d.dismiss();
				}
			});

			btnConfirm.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					d.dismiss();
					try {
						if(AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("MANTRA")) {
							startCapture();
						}
						else if(AadhaarPayBaseActivity.deviceType.equalsIgnoreCase(Constants.MANTRA_L1))
						{
							startCaptureL1();
						}
						else if(AadhaarPayBaseActivity.deviceType.equalsIgnoreCase(Constants.MANTRA_L1_IRIS))
						{
							startCaptureMantraIrisL1();
						}
						else if(AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("MORPHO"))
						{
							checkParams();
						}
						else if(AadhaarPayBaseActivity.deviceType.equalsIgnoreCase(Constants.MORPHO_L1))
						{
							checkMorphoL1Params();
						}
						else if(AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("PRECISION"))
						{
							checkParamsPrecision();
						}
						else if(AadhaarPayBaseActivity.deviceType.equalsIgnoreCase(Constants.PRECISION_L1))
						{
							checkParamsPrecisionL1();
						}
						else if(AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("SECUGEN"))
						{
							checkParamsSecugen();
						}
						else if(AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("EVOLUTE"))
						{
							startCaptureEvolute();
						}
						else if(AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("STARTEK"))
						{
							startCaptureStartek();
						}
						else if(AadhaarPayBaseActivity.deviceType.equalsIgnoreCase(Constants.STARTEK_L1))
						{
							startCaptureStartekL1();
						}
						else if(AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("TATVIK"))
						{
							checkParamsTatvik();
						}
						else if(AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("NEXTBIOMETRICS"))
						{
							checkParamsNext();
						}
						else if(AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("ARATEK"))
						{
							checkParamsAratek();
						}


					}
					catch (Exception e)
					{
						Crashlytics.logException(e);
					}

					try {
						AadhaarPayTransaction.setWithdrawStatus(AadhaarPayTransaction.this,"Y");
					}
					catch (Exception e)
					{
						Crashlytics.logException(e);
					}
				}
			});
			d.show();

		}
		catch (Exception e)
		{
			try {
				Crashlytics.logException(e);
			}
			catch (Exception ee)
			{
				Crashlytics.logException(ee);
			}
		}
	}


	public void checkMorphoL1Params()
	{
		if (!CommonUtility.appInstalledOrNot(mContext, Constants.MORPHO_L1_APP_PACKAGAE)) {
			AadhaarPayBaseActivity.showAppToast = 0;
			AadhaarPayBaseActivity.checkMorphoRDServices(Constants.MORPHO_L1_APP_PACKAGAE);
		} else {

			try {
				Intent intent = new Intent("in.gov.uidai.rdservice.fp.INFO");
				intent.setPackage(Constants.MORPHO_L1_APP_PACKAGAE);
				startActivityForResult(intent, 1004);
			} catch (Exception e) {
				Crashlytics.logException(e);
			}
		}
	}


	public void checkParams()
	{
		if (!CommonUtility.appInstalledOrNot(mContext, "com.scl.rdservice")) {
			AadhaarPayBaseActivity.showAppToast = 0;
			AadhaarPayBaseActivity.checkMorphoRDServices("com.scl.rdservice");
		} else {

			try {
				Intent intent = new Intent("in.gov.uidai.rdservice.fp.INFO");
				intent.setPackage("com.scl.rdservice");
				startActivityForResult(intent, 1002);
			} catch (Exception e) {
				Crashlytics.logException(e);
			}
		}
	}

	public void checkParamsAratek() {
		try
		{
			if (!CommonUtility.appInstalledOrNot(mContext, "co.aratek.asix_gms.rdservice")) {
				AadhaarPayBaseActivity.showAppToast = 0;
				AadhaarPayBaseActivity.checkAratekRDServices();
			} else
			{
				try {
					String pIdOptions = getPIDOptionsAratek().trim();
					if (pIdOptions != null) {
						Intent intent = new Intent();
						intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
						intent.setPackage("co.aratek.asix_gms.rdservice");
						intent.putExtra("PID_OPTIONS", pIdOptions);
						startActivityForResult(intent, 1003);
					}
				} catch (Exception e) {
					Crashlytics.logException(e);
				}

			}
		}
		catch (Exception e)
		{
			Crashlytics.logException(e);
		}

	}

	public void checkParamsNext() {
		try
		{
			if (!CommonUtility.appInstalledOrNot(mContext, "com.nextbiometrics.onetouchrdservice")) {
				AadhaarPayBaseActivity.showAppToast = 0;
				AadhaarPayBaseActivity.checkNextRDServices();
			} else
			{
				try {
					String pIdOptions = getPIDOptionsNext();
					if (pIdOptions != null) {
						Intent intent = new Intent();
						intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
						intent.setPackage("com.nextbiometrics.onetouchrdservice");
						intent.putExtra("PID_OPTIONS", pIdOptions);
						startActivityForResult(intent, 1001);
					}
				} catch (Exception e) {
					Crashlytics.logException(e);
				}

			}
		}
		catch (Exception e)
		{
			Crashlytics.logException(e);
		}

	}

	public void checkParamsPrecision() {

		if (!CommonUtility.appInstalledOrNot(mContext, "com.precision.pb510.rdservice")) {
			AadhaarPayBaseActivity.showAppToast = 0;
			AadhaarPayBaseActivity.checkPrecisionRDServices("com.precision.pb510.rdservice");
		} else {

			try {
				Intent intent = new Intent("in.gov.uidai.rdservice.fp.INFO");
				intent.setPackage("com.precision.pb510.rdservice");
				startActivityForResult(intent, 3333);
			} catch (Exception e) {
				Crashlytics.logException(e);
			}
		}

	}


	public void checkParamsPrecisionL1() {

		if (!CommonUtility.appInstalledOrNot(mContext, Constants.PRECISION_L1_APP_PACKAGAE)) {
			AadhaarPayBaseActivity.showAppToast = 0;
			AadhaarPayBaseActivity.checkPrecisionRDServices(Constants.PRECISION_L1_APP_PACKAGAE);
		} else {

			try {
				Intent intent = new Intent("in.gov.uidai.rdservice.fp.INFO");
				intent.setPackage(Constants.PRECISION_L1_APP_PACKAGAE);
				startActivityForResult(intent, 3334);
			} catch (Exception e) {
				Crashlytics.logException(e);
			}
		}

	}

	public void checkParamsSecugen() {

		if (!CommonUtility.appInstalledOrNot(mContext, "com.secugen.rdservice")) {
			AadhaarPayBaseActivity.showAppToast = 0;
			AadhaarPayBaseActivity.checkSecugenRDServices();
		} else {
			try {
				String pIdOptions = getPIDOptionsSecugen();
				Intent intent = new Intent();
				intent.setPackage("com.secugen.rdservice");
				intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
				intent.putExtra("PID_OPTIONS", pIdOptions);
				startActivityForResult(intent, 4445);
			} catch (Exception e) {
				Crashlytics.logException(e);
			}
		}

	}


	public void checkParamsTatvik()
	{
		if (!CommonUtility.appInstalledOrNot(mContext, "com.tatvik.bio.tmf20")) {
			AadhaarPayBaseActivity.showAppToast = 0;
			AadhaarPayBaseActivity.checkTatvikRDServices();
		} else {
			try {
				if(!checkFlag) {
					Toast.makeText(mContext, getResources().getString(R.string.accept_adhar_consent), Toast.LENGTH_SHORT).show();
				} else {
					try {
						String pIdOptions = getPIDOptionsTatvik();
						if (pIdOptions != null) {
							Intent intent = new Intent();
							intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
							intent.setPackage("com.tatvik.bio.tmf20");
							intent.putExtra("PID_OPTIONS", pIdOptions);
							startActivityForResult(intent, 1001);
						}
					} catch (Exception e) {
						Crashlytics.logException(e);
					}

				}
			} catch (Exception e) {
				Crashlytics.logException(e);
			}

		}
	}

	public void confirmCashWid(boolean aobThresholdCheck) {
		if(aobThresholdCheck) {
			try {
				String getThresholdScreenServices = pref.getString("AOBthresholdservice", "");
				String[] tempArrLight = getThresholdScreenServices.split("\\|");
				if (tempArrLight.length > 0) {
					boolean hitThreshold = false;
					for (String x : tempArrLight) {
						if (x.equalsIgnoreCase("AADHARPAY")) {
							if (!pref.getString("AOBThresholdMasterFlag", "").isEmpty() && pref.getString("AOBThresholdMasterFlag", "").equalsIgnoreCase("Y")) {
								hitThreshold = true;
								break;
							}
						}
					}
					if (hitThreshold) {
						hitThresholdApi("AADHARPAY");
					} else {
						callConfirmDialog();
					}
				} else {
					callConfirmDialog();
				}

			} catch (Exception e) {
				Crashlytics.logException(e);
			}
		}
	}

	// Successful captures from a device flagged as fraudulent are not sent on.
	public void createAuthXMLRegistered(String piddata) {
		try {
			String customerPIDData = piddata;
			InputStream is = new ByteArrayInputStream(customerPIDData.getBytes());
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setIgnoringComments(true);
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document document = db.parse(is);
			String errCode = document.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("errCode").getTextContent();
			if(!errCode.equals("1")) {
				NodeList nodeList = document.getElementsByTagName("DeviceInfo");
				String dc="";
				if(nodeList!=null && nodeList.getLength()>0 && nodeList.item(0)!=null) {
					dc = document.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("dc").getTextContent();
				}

				if(!isSMAFraud(dc,4)) {

					createAuthXMLRegisteredApiHit(piddata,"");
				}
			}
			else
			{
				createAuthXMLRegisteredApiHit(piddata,"");

			}



		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}


	// Reads the fields of the PID block and hands them on when the capture succeeded; always returns null.
	public String createAuthXMLRegisteredApiHit(String piddata, String req_id) {

		try {
			InputStream is = new ByteArrayInputStream(piddata.getBytes());
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setIgnoringComments(true);
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(is);

			String errCode = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("errCode").getTextContent();
			if(errCode.equals("1")) {
				doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("errInfo").getTextContent();
			}
			else {
				String pidFcount = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fCount").getTextContent();
				String pidFtype = null;
				String pidNmpoints = null;
				String pidQscore = null;
				String errInfo = null;
				try {
					// empty finger count and type fall back to the stored values
					pidFcount = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fCount").getTextContent() != null && !doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fCount").getTextContent().equalsIgnoreCase("") ?doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fCount").getTextContent():PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_finger_count&^%_AP","");
					pidFtype = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fType").getTextContent() != null && !doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fType").getTextContent().equalsIgnoreCase("")?doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fType").getTextContent():PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_finger_type&^%_AP","");
					pidNmpoints = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("nmPoints").getTextContent();
					pidQscore = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("qScore").getTextContent();
					errInfo = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("errInfo").getTextContent();

				} catch (DOMException e) {
					e.printStackTrace();
				}
				String pidData = doc.getElementsByTagName("Data").item(0).getTextContent();
				String ci = doc.getElementsByTagName("Skey").item(0).getTextContent();
				String remi = doc.getElementsByTagName("Skey").item(0).getAttributes().getNamedItem("ci").getTextContent();
				String pi = doc.getElementsByTagName("Hmac").item(0).getTextContent();
				String txn = doc.getElementsByTagName("Data").item(0).getAttributes().getNamedItem("type").getTextContent();

				String pidDpID = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("dpId").getTextContent();
				String pidRdsid = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("rdsId").getTextContent();
				String pa = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("rdsVer").getTextContent();
				String pfa = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("dc").getTextContent();

				String pidMI = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("mi").getTextContent();
				String pidMC = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("mc").getTextContent();

				String pidDDD = null;
				try {
					NodeList nl = doc.getElementsByTagName("Param");
					for (int i = 0; i < nl.getLength(); i++) {
						System.out.println("Size " + nl.getLength());
						Node node = nl.item(i);
						if (node.getNodeType() == Node.ELEMENT_NODE) {
							Element element = (Element) node;
							try {

								String elementName = element.getAttribute("name");
								if (elementName.equalsIgnoreCase("DeviceSerial")) {
									pidDDD = element.getAttribute("value");
									break;
								}

							} catch (Exception e) {
								Crashlytics.logException(e);
							}
						}
					}
				}
				catch (Exception e)
				{
					Crashlytics.logException(e);
				}

				if(errCode.equalsIgnoreCase("0")) {
					try {
						getParamsforBalanceEvolute(req_id, pi, remi, pidRdsid, ci, pidData, pidDpID, pa, pfa, pidMI, pidMC,
								txn, pidDDD, errInfo, errCode, pidFtype, pidFcount, pidNmpoints, pidQscore, piddata);
					} catch (Exception e) {
						Crashlytics.logException(e);
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();

		}

		return null;
	}

	public void createOperatorDB() {
		try {
			db_operator = DBClass.getDBAdapterInstance(mContext);
			db_operator.createDataBase();
		} catch (IOException e) {
		}

	}

}

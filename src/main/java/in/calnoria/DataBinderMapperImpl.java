package in.calnoria;

import androidx.databinding.DataBinderMapper;

// Numeric layout identifiers used to map layout resources.
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The numbering starts at 1, not 0.
   */
  private static final int LAYOUT_ABOUTMELIST = 1;

  private static final int LAYOUT_ACCDETAILS = 2;

  /**
   * The names loosely follow alphabetical order of the layout, but the order is not strict: the
   * AOB names here come before the AADHAR names below. Do not infer a constant's value from its
   * place in the alphabet. Read the assigned literal.
   */
  private static final int LAYOUT_ACTIVITYAOBADHIKARIDETAILSSCREEN = 3;

  private static final int LAYOUT_ACTIVITYAOBVIDEOKYC = 4;

  private static final int LAYOUT_ACTIVITYAADHARDETAILS = 5;

  private static final int LAYOUT_ACTIVITYAADHARDETAILSAXIS = 6;

  private static final int LAYOUT_ACTIVITYABOUTME = 7;

  private static final int LAYOUT_ACTIVITYACCDTL = 8;

  private static final int LAYOUT_ACTIVITYACCESSDMTONWEB = 9;

  private static final int LAYOUT_ACTIVITYACCOUNTCREATED = 10;

  private static final int LAYOUT_ACTIVITYACCOUNTCREATEDNSDL = 11;

  private static final int LAYOUT_ACTIVITYACCOUNTSETTINGS = 12;

  private static final int LAYOUT_ACTIVITYADDCUSTOMER = 13;

  private static final int LAYOUT_ACTIVITYADDCUSTOMERBENFICIARY = 14;

  private static final int LAYOUT_ACTIVITYADDEMPLOYEEAFDSCREEN = 15;

  private static final int LAYOUT_ACTIVITYADDEMPLOYEEDETAILAFDSCREEN = 16;

  private static final int LAYOUT_ACTIVITYADDMONEYNEW = 17;

  private static final int LAYOUT_ACTIVITYADDNEWCUSTOMER = 18;

  private static final int LAYOUT_ACTIVITYADDRESSDETAILS = 19;

  private static final int LAYOUT_ACTIVITYADHARDETAILSNSDL = 20;

  private static final int LAYOUT_ACTIVITYAEPSWEBVIEW = 21;

  private static final int LAYOUT_ACTIVITYAEPS2FAINTRO = 22;

  private static final int LAYOUT_ACTIVITYAEPSOTPVERIFY = 23;

  private static final int LAYOUT_ACTIVITYAFTERTRANSFERMONEYDETAIL = 24;

  private static final int LAYOUT_ACTIVITYAOB4DASHBOARD = 25;

  private static final int LAYOUT_ACTIVITYAOBDISTRIBUTORDASHBOARD = 26;

  private static final int LAYOUT_ACTIVITYAOBEMPMOBILEVERIFICATION = 27;

  private static final int LAYOUT_ACTIVITYAOBLIGHTSUCCESS = 28;

  private static final int LAYOUT_ACTIVITYAOBCURRENTSTATUS = 29;

  private static final int LAYOUT_ACTIVITYAOBSTATUS = 30;

  private static final int LAYOUT_ACTIVITYAOBSUCESS = 31;

  private static final int LAYOUT_ACTIVITYAXISCASHDEPOSIT = 32;

  private static final int LAYOUT_ACTIVITYAXISCDOTP = 33;

  private static final int LAYOUT_ACTIVITYAXISCDTRANSACTION = 34;

  private static final int LAYOUT_ACTIVITYAXISCUSTOMERDETAILS = 35;

  private static final int LAYOUT_ACTIVITYAXISFDSCAN = 36;

  private static final int LAYOUT_ACTIVITYAXISMAINPAGER = 37;

  private static final int LAYOUT_ACTIVITYAXISNONPANAPPLICANT = 38;

  private static final int LAYOUT_ACTIVITYAXISPERSONALDETAILS = 39;

  private static final int LAYOUT_ACTIVITYAXISREVIEWPHOTO = 40;

  private static final int LAYOUT_ACTIVITYBANK = 41;

  private static final int LAYOUT_ACTIVITYCHANGEMOBILEINTRO = 42;

  private static final int LAYOUT_ACTIVITYCHANGEMOBILENO = 43;

  private static final int LAYOUT_ACTIVITYCHANGESUCCESS = 44;

  private static final int LAYOUT_ACTIVITYCHARGESAXIS = 45;

  private static final int LAYOUT_ACTIVITYCHARGESNSDL = 46;

  private static final int LAYOUT_ACTIVITYCHARTS = 47;

  private static final int LAYOUT_ACTIVITYCHECKSTATUS = 48;

  private static final int LAYOUT_ACTIVITYCICOOTP = 49;

  private static final int LAYOUT_ACTIVITYCOMMONDMTSUCCESSSCREEN = 50;

  private static final int LAYOUT_ACTIVITYCOMMONIMAGEDISPLAY = 51;

  private static final int LAYOUT_ACTIVITYCOMPONENTWISECHARGES = 52;

  private static final int LAYOUT_ACTIVITYCONFIRMIMAGEACITIVITY = 53;

  private static final int LAYOUT_ACTIVITYCONFIRMNSDL = 54;

  private static final int LAYOUT_ACTIVITYCREDITBILLPAYMENT = 55;

  private static final int LAYOUT_ACTIVITYCSPACCADDSUCCESS = 56;

  private static final int LAYOUT_ACTIVITYCUSTOMEREKYC = 57;

  private static final int LAYOUT_ACTIVITYDATASTOREDEMO = 58;

  private static final int LAYOUT_ACTIVITYDEVICECONNECTED = 59;

  private static final int LAYOUT_ACTIVITYDEVICEREPAIRPENDINGREQUEST = 60;

  private static final int LAYOUT_ACTIVITYDEVICEBASEAUTH = 61;

  private static final int LAYOUT_ACTIVITYDISTRIBUTERCONTACT = 62;

  private static final int LAYOUT_ACTIVITYDISTRIBUTOROTPVERIFICATION = 63;

  private static final int LAYOUT_ACTIVITYDMTCOMMONOTPVERIFICATION = 64;

  private static final int LAYOUT_ACTIVITYDMTNOTIFICATIONS = 65;

  private static final int LAYOUT_ACTIVITYDMTMAIN = 66;

  private static final int LAYOUT_ACTIVITYEMAILCHANGE = 67;

  private static final int LAYOUT_ACTIVITYEMAILCHANGEINTRO = 68;

  private static final int LAYOUT_ACTIVITYEMAILVERIFICATION = 69;

  private static final int LAYOUT_ACTIVITYEMAILVERIFICATIONPENDING = 70;

  private static final int LAYOUT_ACTIVITYEPANWEB2 = 71;

  private static final int LAYOUT_ACTIVITYFDCONFIRMDETAILS = 72;

  private static final int LAYOUT_ACTIVITYFDDEPOSITCREATED = 73;

  private static final int LAYOUT_ACTIVITYFDNOMINEEDETAILS = 74;

  private static final int LAYOUT_ACTIVITYFDOTP = 75;

  private static final int LAYOUT_ACTIVITYFEEDBACKNEW = 76;

  private static final int LAYOUT_ACTIVITYFRESHCONSENT = 77;

  private static final int LAYOUT_ACTIVITYFULLPPIACCOUNTOPENING = 78;

  private static final int LAYOUT_ACTIVITYFULLPPIACTIVITY = 79;

  private static final int LAYOUT_ACTIVITYGOTOFORMAXIS = 80;

  private static final int LAYOUT_ACTIVITYGRAHAKINTRO = 81;

  private static final int LAYOUT_ACTIVITYHELPVIDEOFORDMT2 = 82;

  private static final int LAYOUT_ACTIVITYHOWIT = 83;

  private static final int LAYOUT_ACTIVITYINCOMEDETAIL = 84;

  private static final int LAYOUT_ACTIVITYINCOMEDETAILSNSDL = 85;

  private static final int LAYOUT_ACTIVITYINITIALACCOUNTFUNDING = 86;

  private static final int LAYOUT_ACTIVITYINITIALACCOUNTFUNDINGNSDL = 87;

  private static final int LAYOUT_ACTIVITYINOPCONFIRMIMAGE = 88;

  private static final int LAYOUT_ACTIVITYINOPERATIVEKYC = 89;

  private static final int LAYOUT_ACTIVITYINTROAXIS = 90;

  /**
   * From here on the names lose the ACTIVITY prefix, but the numbering continues in the same
   * single sequence as above rather than starting again.
   */
  private static final int LAYOUT_ACTIVITYINTRONSDL = 91;

  private static final int LAYOUT_ACTIVITYKNOWMORE = 92;

  private static final int LAYOUT_ACTIVITYKYCCOMPLETED = 93;

  private static final int LAYOUT_ACTIVITYKYCSUCCESS = 94;

  private static final int LAYOUT_ACTIVITYMAINCHARTVIEW = 95;

  private static final int LAYOUT_ACTIVITYMATMNEWDEVICE = 96;

  private static final int LAYOUT_ACTIVITYMILESTONEBASEDLDACTIVITY = 97;

  private static final int LAYOUT_ACTIVITYMILESTONE = 98;

  private static final int LAYOUT_ACTIVITYMILESTONEHISTORY = 99;

  private static final int LAYOUT_ACTIVITYMINISTATMENT = 100;

  private static final int LAYOUT_ACTIVITYMINISUCCESS = 101;

  private static final int LAYOUT_ACTIVITYMOBILEPAYMENT = 102;

  private static final int LAYOUT_ACTIVITYMYSENDERS = 103;

  private static final int LAYOUT_ACTIVITYNEWADDMAINTOOOLS = 104;

  private static final int LAYOUT_ACTIVITYNEWBANK = 105;

  private static final int LAYOUT_ACTIVITYNEWRECHARGE = 106;

  private static final int LAYOUT_ACTIVITYNEWREFUNDOTP = 107;

  private static final int LAYOUT_ACTIVITYNOMINEEDETAILSNSDL = 108;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONREVAMP = 109;

  private static final int LAYOUT_ACTIVITYNSDLHISTORY = 110;

  private static final int LAYOUT_ACTIVITYNSDLKIT = 111;

  private static final int LAYOUT_ACTIVITYNSDLNONPANAPPLICANT = 112;

  private static final int LAYOUT_ACTIVITYNSDLTICKETHISTORY = 113;

  private static final int LAYOUT_ACTIVITYONEBCREFUND = 114;

  private static final int LAYOUT_ACTIVITYOTPAXIS = 115;

  private static final int LAYOUT_ACTIVITYOTPFDPRINT = 116;

  private static final int LAYOUT_ACTIVITYOTPSEEDING = 117;

  private static final int LAYOUT_ACTIVITYOTPUPDATED = 118;

  private static final int LAYOUT_ACTIVITYOTPBASED = 119;

  private static final int LAYOUT_ACTIVITYOUTAGENOTI = 120;

  private static final int LAYOUT_ACTIVITYPAYMENTGSTSUCCESS = 121;

  private static final int LAYOUT_ACTIVITYPAYMENTQRSUCCESS = 122;

  private static final int LAYOUT_ACTIVITYPAYMENTWITHDRAW = 123;

  private static final int LAYOUT_ACTIVITYPERSONALDETAILSNSDL = 124;

  private static final int LAYOUT_ACTIVITYPLANS = 125;

  private static final int LAYOUT_ACTIVITYPREFERREDPLAN = 126;

  private static final int LAYOUT_ACTIVITYPREFERREDPLANDETAILS = 127;

  private static final int LAYOUT_ACTIVITYPREVIEW = 128;

  private static final int LAYOUT_ACTIVITYPRODUCTLIST = 129;

  private static final int LAYOUT_ACTIVITYPROFILING = 130;

  private static final int LAYOUT_ACTIVITYPROOFFRONTBACK = 131;

  private static final int LAYOUT_ACTIVITYRECIVERSUCESS = 132;

  private static final int LAYOUT_ACTIVITYREFUNDAXIS = 133;

  private static final int LAYOUT_ACTIVITYREFUNDOTP = 134;

  private static final int LAYOUT_ACTIVITYREKYCDASHBOARD = 135;

  private static final int LAYOUT_ACTIVITYREKYCSTATUSDETAILS = 136;

  private static final int LAYOUT_ACTIVITYREMAPINGCONSENT = 137;

  private static final int LAYOUT_ACTIVITYSAVINGBANKACCOUNT = 138;

  private static final int LAYOUT_ACTIVITYSAVINGBANKNSDLACCOUNT = 139;

  private static final int LAYOUT_ACTIVITYSCANQRCODEWITHNUMBER = 140;

  private static final int LAYOUT_ACTIVITYSCREENFUNDREQUESTS = 141;

  private static final int LAYOUT_ACTIVITYSCREENREQUESTDISTRIBUTOR = 142;

  private static final int LAYOUT_ACTIVITYSELECTDEVICETYPE = 143;

  private static final int LAYOUT_ACTIVITYSELECTFINGER = 144;

  private static final int LAYOUT_ACTIVITYSELECTEDSMASETTLEMENT = 145;

  private static final int LAYOUT_ACTIVITYSENDERDASHBOARD = 146;

  private static final int LAYOUT_ACTIVITYSETRUPAYCARDPIN = 147;

  private static final int LAYOUT_ACTIVITYSPACCOUNTCREATED = 148;

  private static final int LAYOUT_ACTIVITYSPACCOUNTFUNDINGCTIVITY = 149;

  private static final int LAYOUT_ACTIVITYSPICEFAMILY = 150;

  private static final int LAYOUT_ACTIVITYSPICEOFFERS = 151;

  private static final int LAYOUT_ACTIVITYSPICEPAYREFER = 152;

  private static final int LAYOUT_ACTIVITYSPICEPAYQRADDCASH = 153;

  private static final int LAYOUT_ACTIVITYSPPANFORM = 154;

  private static final int LAYOUT_ACTIVITYSPPROFILEDETAILS = 155;

  private static final int LAYOUT_ACTIVITYSPQRSUCCESSTRANSACT = 156;

  private static final int LAYOUT_ACTIVITYSTARTACCEPTINGPAYMENT = 157;

  private static final int LAYOUT_ACTIVITYSTATUSAXIS = 158;

  private static final int LAYOUT_ACTIVITYSTATUSOFREGISTRATION = 159;

  private static final int LAYOUT_ACTIVITYSUCCESSLIVE = 160;

  private static final int LAYOUT_ACTIVITYSUCCESSPROFILE = 161;

  private static final int LAYOUT_ACTIVITYSUPERWALLETDETAIL = 162;

  private static final int LAYOUT_ACTIVITYSUPPORTTICKET = 163;

  private static final int LAYOUT_ACTIVITYSWEAPNSDL = 164;

  private static final int LAYOUT_ACTIVITYTAKEREFUND = 165;

  private static final int LAYOUT_ACTIVITYTAKEREFUNDOTP = 166;

  private static final int LAYOUT_ACTIVITYTARIFFPLANSLAYOUT = 167;

  private static final int LAYOUT_ACTIVITYTEAMMEMBERDETAILAFDSCREEN = 168;

  private static final int LAYOUT_ACTIVITYTICKETDETAILS = 169;

  private static final int LAYOUT_ACTIVITYTICKETNSDLMAIN = 170;

  private static final int LAYOUT_ACTIVITYTOOLS = 171;

  private static final int LAYOUT_ACTIVITYTRAININGCERTFICATE = 172;

  private static final int LAYOUT_ACTIVITYUMANGINTRO = 173;

  private static final int LAYOUT_ACTIVITYUMANGINTROWEBVIEW = 174;

  private static final int LAYOUT_ACTIVITYUPDATEDETAIL = 175;

  private static final int LAYOUT_ACTIVITYUPIPAY = 176;

  private static final int LAYOUT_ACTIVITYUPLOADDISTPHOTO = 177;

  private static final int LAYOUT_ACTIVITYVERIFYEMAIL = 178;

  private static final int LAYOUT_ACTIVITYVIEWAXISVIEW = 179;

  private static final int LAYOUT_ACTIVITYVIEWFORMAXIS = 180;

  private static final int LAYOUT_ACTIVITYVIPBENEFITS = 181;

  private static final int LAYOUT_ACTIVITYVIPNEWPLAN = 182;

  private static final int LAYOUT_ACTIVITYVIPOTPVERIFICATION = 183;

  private static final int LAYOUT_ACTIVITYVIPPAYMENTMODE = 184;

  private static final int LAYOUT_ACTIVITYVIPPLANSUCCESS = 185;

  private static final int LAYOUT_ACTIVITYWALLETSUMMARY = 186;

  private static final int LAYOUT_ACTIVITYWITHDRAWPPI = 187;

  private static final int LAYOUT_ADHARLINKDIALOG = 188;

  private static final int LAYOUT_AEPSALLBANKFRAGMENT = 189;

  private static final int LAYOUT_AEPSBALANCEENQUIRY = 190;

  private static final int LAYOUT_AEPSBIOAUTHVALIDATION = 191;

  private static final int LAYOUT_AEPSDEVICELIST = 192;

  private static final int LAYOUT_AEPSFAVBANKFRAG = 193;

  private static final int LAYOUT_AEPSFAVBANKITEM = 194;

  private static final int LAYOUT_AEPSFAVBANKACTIVITY = 195;

  private static final int LAYOUT_AEPSREVAMPFRAGMENT = 196;

  private static final int LAYOUT_ANSWERFEWQUESTIONSSCREEN = 197;

  private static final int LAYOUT_AOBINSTRUCTIONSITEM = 198;

  private static final int LAYOUT_AOBLOCATIONMAP = 199;

  private static final int LAYOUT_AOBROWQUESOUTER = 200;

  private static final int LAYOUT_AOBROWQUESTYPECHECKBOX = 201;

  private static final int LAYOUT_AOBROWQUESTYPEDROPDOWN = 202;

  private static final int LAYOUT_AOBROWQUESTYPEFREETEXT = 203;

  private static final int LAYOUT_AOBROWQUESTYPERADIO = 204;

  private static final int LAYOUT_AOBSHOPLOCATIONDIALOG = 205;

  private static final int LAYOUT_AOBTOOLBAR = 206;

  private static final int LAYOUT_AOBVIPDIALOGLAYOUT = 207;

  private static final int LAYOUT_AOBCONFIRMIMAGE = 208;

  private static final int LAYOUT_AOBSTATSU = 209;

  private static final int LAYOUT_AXISAADHARHOLDERDETAILSDIALOG = 210;

  private static final int LAYOUT_AXISADDRESSNEW = 211;

  private static final int LAYOUT_AXISADDRESSNEWNEW = 212;

  private static final int LAYOUT_AXISDEPOSITHISTORYFRAGMENT = 213;

  private static final int LAYOUT_AXISFDINTROURLMAIN = 214;

  private static final int LAYOUT_AXISFILLPERSONALDETAILS = 215;

  private static final int LAYOUT_AXISFINALSCAN = 216;

  private static final int LAYOUT_AXISHEADERAPPLICANT = 217;

  private static final int LAYOUT_AXISNOMINEEDETAILS = 218;

  private static final int LAYOUT_AXISSMSSERVICESSCREEN = 219;

  private static final int LAYOUT_BANKDEPOSITFRAGMENT = 220;

  private static final int LAYOUT_BENEVERIFIEDSHEET = 221;

  private static final int LAYOUT_BOTTOMFILTERSHEETDIALOG = 222;

  private static final int LAYOUT_BOTTOMSHEETCONFIRMSENDMONEYDETAILS = 223;

  private static final int LAYOUT_BOTTOMSHEETTECHNICALISSUEATBANK = 224;

  private static final int LAYOUT_BRANDINGTOOLBAR = 225;

  /**
   * This is the highest value, 226. A new layout appended after it would take 227, which keeps the
   * run contiguous. Renumbering existing entries changes the number each layout maps to.
   */
  private static final int LAYOUT_BSADHARHOLDERDETAIL = 226;

}

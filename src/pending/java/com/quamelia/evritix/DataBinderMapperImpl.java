package com.quamelia.evritix;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * Extends the androidx data binding mapper base class. Each LAYOUT_ constant below is a private
 * index, numbered from 1 to 264 with no gaps and no repeats. Every value has to stay unique: two
 * constants with the same number would stand for the same entry, and any switch over these values
 * would fail to compile with duplicate case labels.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The numbering starts at 1, not 0. SparseIntArray.get returns 0 for a key it does not hold, so
   * a 0 read from the lookup table means "no entry" and must never be a real index. Keep every new
   * value nonzero.
   */
  private static final int LAYOUT_ACIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYBIOMETRICDATACONSENT = 2;

  private static final int LAYOUT_ACTIVITYCONSOLEUPDATE = 3;

  private static final int LAYOUT_ACTIVITYCREATEPROFILE = 4;

  private static final int LAYOUT_ACTIVITYDEVICECONNECTION = 5;

  private static final int LAYOUT_ACTIVITYDEVICECONNECTIONLOTTIECONTAINER = 6;

  private static final int LAYOUT_ACTIVITYDOCWEB = 7;

  private static final int LAYOUT_ACTIVITYEMPTYNAVHOST = 8;

  private static final int LAYOUT_ACTIVITYENTRY = 9;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 10;

  private static final int LAYOUT_ACTIVITYHOME = 11;

  private static final int LAYOUT_ACTIVITYPAIRUSERFOUR = 12;

  private static final int LAYOUT_ACTIVITYPAIRUSERTWO = 13;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 14;

  private static final int LAYOUT_APPFORCEDUPDATEMODAL = 15;

  /**
   * The values follow declaration order, not name order. APPBARMENU gets 17 after APPUPDATEMODAL's
   * 16, so sorting the names will not tell you a constant's number. Read the value itself.
   */
  private static final int LAYOUT_APPUPDATEMODAL = 16;

  private static final int LAYOUT_APPBARMENU = 17;

  private static final int LAYOUT_AUTOINCLINETOOLTIPCONTAINER = 18;

  private static final int LAYOUT_AUTORESISTANCETOOLTIPCONTAINER = 19;

  private static final int LAYOUT_BIOMETRICCONSENTMODAL = 20;

  private static final int LAYOUT_BLUETOOTHHEADPHONESALERT = 21;

  private static final int LAYOUT_BYODTREADINSTRUCTIONSLAYOUT = 22;

  private static final int LAYOUT_CARDVIEWLISTITEM = 23;

  private static final int LAYOUT_CARDVIEWWORKOUTHISTORYLISTITEM = 24;

  private static final int LAYOUT_CHANNELTABNAVIGATION = 25;

  private static final int LAYOUT_EMERGENCYSTOPREMOVEDMODAL = 26;

  private static final int LAYOUT_ERRORBAR = 27;

  private static final int LAYOUT_ETWCATEGORY = 28;

  private static final int LAYOUT_EXERCISECHARTLISTITEM = 29;

  private static final int LAYOUT_EXERCISEINFOBAR = 30;

  private static final int LAYOUT_FEEDFMPLAYERCONTROLS = 31;

  private static final int LAYOUT_FORMCODECONFIRMATION = 32;

  private static final int LAYOUT_FORMFIELD = 33;

  private static final int LAYOUT_FORMFIELDPASSWORD = 34;

  /**
   * LAYOUT_FORMFIELDPHONENUMBER (35) and LAYOUT_FORMFIELDPHONENUM (36) are separate constants with
   * separate values, even though their names nearly overlap. Merging or renumbering one of them
   * would fold two entries into one.
   */
  private static final int LAYOUT_FORMFIELDPHONENUMBER = 35;

  private static final int LAYOUT_FORMFIELDPHONENUM = 36;

  private static final int LAYOUT_FORMRADIOSELECT = 37;

  private static final int LAYOUT_FRAGMENTACCOUNTLANDING = 38;

  private static final int LAYOUT_FRAGMENTACCOUNTLOGIN = 39;

  private static final int LAYOUT_FRAGMENTACCOUNTREGISTRATION = 40;

  private static final int LAYOUT_FRAGMENTADJUSTRECOMMENDATIONDIALOG = 41;

  private static final int LAYOUT_FRAGMENTAGREEINITIALDIALOG = 42;

  private static final int LAYOUT_FRAGMENTAPPSANDSERVICES = 43;

  private static final int LAYOUT_FRAGMENTBASESERVICECONNECT = 44;

  private static final int LAYOUT_FRAGMENTBINDSMSCODE = 45;

  private static final int LAYOUT_FRAGMENTBINDSMSCONFIRM = 46;

  private static final int LAYOUT_FRAGMENTCHANGESMSCODE = 47;

  private static final int LAYOUT_FRAGMENTCHANGESMSCONFIRM = 48;

  private static final int LAYOUT_FRAGMENTCHANGEUSERPASSWORD = 49;

  private static final int LAYOUT_FRAGMENTCHANNEL = 50;

  private static final int LAYOUT_FRAGMENTCHOOSEWORKOUT = 51;

  private static final int LAYOUT_FRAGMENTCODECONFIRMATION = 52;

  private static final int LAYOUT_FRAGMENTCONSOLEUPDATECOMPLETION = 53;

  private static final int LAYOUT_FRAGMENTCONSOLEUPDATEDOWNLOAD = 54;

  private static final int LAYOUT_FRAGMENTCONSOLEUPDATEINSTALL = 55;

  private static final int LAYOUT_FRAGMENTCONSOLEUPDATEWARNING = 56;

  private static final int LAYOUT_FRAGMENTDELETEACCOUNT = 57;

  private static final int LAYOUT_FRAGMENTDOWNLOADVIFILES = 58;

  private static final int LAYOUT_FRAGMENTENTERTAINMENTINFO = 59;

  private static final int LAYOUT_FRAGMENTENTERTAINMENTSELECTION = 60;

  private static final int LAYOUT_FRAGMENTETW = 61;

  private static final int LAYOUT_FRAGMENTEULAACCEPTANCEDIALOG = 62;

  private static final int LAYOUT_FRAGMENTFILTERDIALOG = 63;

  private static final int LAYOUT_FRAGMENTFORMCOACHSUMMARY = 64;

  private static final int LAYOUT_FRAGMENTHEADPHONEFORGET = 65;

  private static final int LAYOUT_FRAGMENTINFOTOOLTIP = 66;

  private static final int LAYOUT_FRAGMENTINTERNETLOST = 67;

  private static final int LAYOUT_FRAGMENTINTERNETREQUIRED = 68;

  private static final int LAYOUT_FRAGMENTJOURNAL = 69;

  private static final int LAYOUT_FRAGMENTJOURNALCALORIECHART = 70;

  private static final int LAYOUT_FRAGMENTJOURNALOVERVIEW = 71;

  private static final int LAYOUT_FRAGMENTJOURNALOVERVIEWDETAILS = 72;

  private static final int LAYOUT_FRAGMENTJOURNALOVERVIEWLATESTWORKOUT = 73;

  private static final int LAYOUT_FRAGMENTJOURNALPASTWORKOUTS = 74;

  private static final int LAYOUT_FRAGMENTJUSTFORYOU = 75;

  private static final int LAYOUT_FRAGMENTMAINTENANCEREMINDERMODAL = 76;

  private static final int LAYOUT_FRAGMENTMANAGEPROFILES = 77;

  private static final int LAYOUT_FRAGMENTMANAGEYOURGOALS = 78;

  private static final int LAYOUT_FRAGMENTMEMBERSHIPWEBVIEW = 79;

  private static final int LAYOUT_FRAGMENTMETRICSSETTINGSMENUBLUETOOTH = 80;

  private static final int LAYOUT_FRAGMENTMETRICSSETTINGSMENUDIALOG = 81;

  private static final int LAYOUT_FRAGMENTMETRICSSETTINGSMENULIST = 82;

  private static final int LAYOUT_FRAGMENTMUSCLEDEMO = 83;

  private static final int LAYOUT_FRAGMENTMUSICPLAYER = 84;

  private static final int LAYOUT_FRAGMENTNAVIGATIONHOST = 85;

  private static final int LAYOUT_FRAGMENTNEWPASSWORD = 86;

  private static final int LAYOUT_FRAGMENTNOCONNECTION = 87;

  /**
   * LAYOUT_FRAGMENTNOCONNECTION2 (88) is its own entry, one above LAYOUT_FRAGMENTNOCONNECTION
   * (87). The two must keep different values.
   */
  private static final int LAYOUT_FRAGMENTNOCONNECTION2 = 88;

  private static final int LAYOUT_FRAGMENTPHONEBINDING = 89;

  private static final int LAYOUT_FRAGMENTPREVIEW = 90;

  private static final int LAYOUT_FRAGMENTPRIVACYCENTER = 91;

  private static final int LAYOUT_FRAGMENTPRIVACYCENTERPERMISSIONS = 92;

  private static final int LAYOUT_FRAGMENTPROFILE = 93;

  private static final int LAYOUT_FRAGMENTPROFILEABOUT = 94;

  private static final int LAYOUT_FRAGMENTPROFILEDETAILS = 95;

  private static final int LAYOUT_FRAGMENTPROFILEINFO = 96;

  private static final int LAYOUT_FRAGMENTPROFILEREMINDERMODAL = 97;

  private static final int LAYOUT_FRAGMENTPROFILESECURITY = 98;

  private static final int LAYOUT_FRAGMENTPROFILESETPASSWORD = 99;

  private static final int LAYOUT_FRAGMENTPROGRAMSTAB = 100;

  private static final int LAYOUT_FRAGMENTRIGHTDRAWER = 101;

  private static final int LAYOUT_FRAGMENTRIGHTDRAWERMACHINES = 102;

  private static final int LAYOUT_FRAGMENTRIGHTDRAWERMETRICS = 103;

  private static final int LAYOUT_FRAGMENTRIGHTDRAWERSUBTITLE = 104;

  private static final int LAYOUT_FRAGMENTRIGHTDRAWERVOLUMELIST = 105;

  private static final int LAYOUT_FRAGMENTSCREENLOCKCODEDIALOG = 106;

  private static final int LAYOUT_FRAGMENTSCREENLOCKDIALOG = 107;

  private static final int LAYOUT_FRAGMENTSENDAPPDATA = 108;

  private static final int LAYOUT_FRAGMENTSERVICEINSTRUCTION = 109;

  private static final int LAYOUT_FRAGMENTSETFITNESSGOALS = 110;

  private static final int LAYOUT_FRAGMENTSETRUNNINGABILITY = 111;

  private static final int LAYOUT_FRAGMENTSPLASH = 112;

  private static final int LAYOUT_FRAGMENTTACHOMETER = 113;

  private static final int LAYOUT_FRAGMENTTACHOMETERBIKE = 114;

  private static final int LAYOUT_FRAGMENTTARGETSEXPLANATION = 115;

  private static final int LAYOUT_FRAGMENTTEXTSTYLES = 116;

  private static final int LAYOUT_FRAGMENTTOPTABNAVIGATION = 117;

  private static final int LAYOUT_FRAGMENTTROUBLESHOOTING = 118;

  private static final int LAYOUT_FRAGMENTUPDATEUSERPROFILE = 119;

  private static final int LAYOUT_FRAGMENTUSERSELECTION = 120;

  private static final int LAYOUT_FRAGMENTVIDEOPLAYER = 121;

  private static final int LAYOUT_FRAGMENTWEIGHTSONBOARDINGCONTAINER = 122;

  private static final int LAYOUT_FRAGMENTWEIGHTSONBOARDINGFINAL = 123;

  private static final int LAYOUT_FRAGMENTWEIGHTSONBOARDINGRECOMMENDATIONS = 124;

  private static final int LAYOUT_FRAGMENTWEIGHTSONBOARDINGVIDEO = 125;

  private static final int LAYOUT_FRAGMENTWEIGHTSONBOARDINGWELCOME = 126;

  private static final int LAYOUT_FRAGMENTWEIGHTSVIDEOWORKOUT = 127;

  private static final int LAYOUT_FRAGMENTWEIGHTSWORKOUTCONTAINER = 128;

  private static final int LAYOUT_FRAGMENTWEIGHTSWORKOUTREMINDER = 129;

  private static final int LAYOUT_FRAGMENTWEIGHTSWORKOUTSUMMARY = 130;

  private static final int LAYOUT_FRAGMENTWEIGHTSWORKOUTSUMMARYEXERCISES = 131;

  private static final int LAYOUT_FRAGMENTWEIGHTSWORKOUTSUMMARYOVERVIEW = 132;

  private static final int LAYOUT_FRAGMENTWELCOMENOWIFI = 133;

  private static final int LAYOUT_FRAGMENTWELCOMESCREEN = 134;

  private static final int LAYOUT_FRAGMENTWORKOUTCOMPLETE = 135;

  private static final int LAYOUT_FRAGMENTWORKOUTHISTORYDETAILS = 136;

  private static final int LAYOUT_FRAGMENTWORKOUTHISTORYLIST = 137;

  private static final int LAYOUT_FRAGMENTWORKOUTINTERNETLOST = 138;

  private static final int LAYOUT_FRAGMENTWORKOUTNPS = 139;

  private static final int LAYOUT_FRAGMENTWORKOUTSUMMARY = 140;

  private static final int LAYOUT_FRAGMENTWORKOUTVIDEO = 141;

  private static final int LAYOUT_FRAGMENTWORKOUTVIDEOTACHOMETER = 142;

  private static final int LAYOUT_GENERICERRORSCREEN = 143;

  private static final int LAYOUT_GENERICMODAL = 144;

  private static final int LAYOUT_HALCIRCLES = 145;

  private static final int LAYOUT_HEIGHTPICKER = 146;

  /**
   * The next two constants run 147 then 148. Because the numbering is contiguous, inserting a
   * constant in the middle means shifting every later value by one and growing the table capacity
   * by one. Appending at the end changes nothing else.
   */
  private static final int LAYOUT_ITEMUSERSELECTIONOPTION = 147;

  private static final int LAYOUT_ITEMUSERSELECTIONOPTIONADDPROFILE = 148;

  private static final int LAYOUT_JHTSNACKBARCOMMON = 149;

  private static final int LAYOUT_JRNYCUSTOMSEEKBAR = 150;

  private static final int LAYOUT_LAYOUTCODECONFIRMATIONBOTTOMBUTTONS = 151;

  private static final int LAYOUT_LAYOUTCUSTOMPICKER = 152;

  private static final int LAYOUT_LAYOUTDEBUGTOOLS = 153;

  private static final int LAYOUT_LAYOUTEULABUTTONS = 154;

  private static final int LAYOUT_LAYOUTMODALITYPICKERBAR = 155;

  private static final int LAYOUT_LAYOUTSEEKBAR = 156;

  private static final int LAYOUT_LAYOUTTRANSPARENTOVERLAY = 157;

  private static final int LAYOUT_LISTHEADPHONES = 158;

  private static final int LAYOUT_LISTITEMAVAILABLEMACHINE = 159;

  private static final int LAYOUT_LISTITEMAVAILABLEPROFILE = 160;

  private static final int LAYOUT_LISTITEMCONNECTIONHEADER = 161;

  private static final int LAYOUT_LISTITEMENTERTAINMENTETW = 162;

  private static final int LAYOUT_LISTITEMENTERTAINMENTMUSIC = 163;

  private static final int LAYOUT_LISTITEMENTERTAINMENTPHONEFILTERED = 164;

  private static final int LAYOUT_LISTITEMENTERTAINMENTSTREAMING = 165;

  private static final int LAYOUT_LISTITEMFILTERPHOTOCELL = 166;

  private static final int LAYOUT_LISTITEMFILTERTHREECHIP = 167;

  private static final int LAYOUT_LISTITEMFILTERTITLE = 168;

  private static final int LAYOUT_LISTITEMFILTERTWOCHIP = 169;

  private static final int LAYOUT_LISTITEMFITNESSGOAL = 170;

  private static final int LAYOUT_LISTITEMFLOATINGCHANNELVOLUME = 171;

  private static final int LAYOUT_LISTITEMFLOATINGMASTERVOLUME = 172;

  private static final int LAYOUT_LISTITEMLOGEXERCISES = 173;

  private static final int LAYOUT_LISTITEMMETRICSSETTINGSMENU = 174;

  private static final int LAYOUT_LISTITEMPREVIEWDETAILSDIFFICULTY = 175;

  private static final int LAYOUT_LISTITEMPREVIEWDETAILSDIFFICULTYITEM = 176;

  private static final int LAYOUT_LISTITEMPREVIEWDETAILSDIVIDER = 177;

  private static final int LAYOUT_LISTITEMPREVIEWDETAILSEFFORT = 178;

  private static final int LAYOUT_LISTITEMPREVIEWDETAILSEFFORTITEM = 179;

  private static final int LAYOUT_LISTITEMPREVIEWDETAILSENTERTAINMENT = 180;

  private static final int LAYOUT_LISTITEMPREVIEWDETAILSEQUIPMENT = 181;

  private static final int LAYOUT_LISTITEMPREVIEWDETAILSETW = 182;

  private static final int LAYOUT_LISTITEMPREVIEWDETAILSFEATURES = 183;

  private static final int LAYOUT_LISTITEMPREVIEWDETAILSFEATURESTAG = 184;

  private static final int LAYOUT_LISTITEMPREVIEWDETAILSOVERVIEW = 185;

  private static final int LAYOUT_LISTITEMPREVIEWDETAILSOVERVIEWBLANK = 186;

  private static final int LAYOUT_LISTITEMPREVIEWDETAILSPLAN = 187;

  private static final int LAYOUT_LISTITEMPREVIEWDETAILSPLANITEM = 188;

  private static final int LAYOUT_LISTITEMPREVIEWDETAILSPLANTAG = 189;

  private static final int LAYOUT_LISTITEMPREVIEWDETAILSTITLE = 190;

  private static final int LAYOUT_LISTITEMPREVIEWDETAILSTRAINER = 191;

  private static final int LAYOUT_LISTITEMRECOMMENDATIONCARD = 192;

  private static final int LAYOUT_LISTITEMRIGHTDRAWERCHANNELVOLUME = 193;

  private static final int LAYOUT_LISTITEMRIGHTDRAWERMASTERVOLUME = 194;

  private static final int LAYOUT_LISTITEMRIGHTDRAWERSUBTITLE = 195;

  private static final int LAYOUT_LISTITEMRUNNINGABILITY = 196;

  private static final int LAYOUT_LISTITEMSETTINGSTABLE = 197;

  private static final int LAYOUT_LISTITEMSORTINGVALUE = 198;

  private static final int LAYOUT_LISTITEMTROUBLESHOOTINGDESCRIPTION = 199;

  private static final int LAYOUT_LISTITEMTROUBLESHOOTINGMACHINESIMAGE = 200;

  private static final int LAYOUT_LISTITEMTROUBLESHOOTINGSECTION = 201;

  private static final int LAYOUT_LISTITEMTROUBLESHOOTINGSECTIONWITHIMAGE = 202;

  private static final int LAYOUT_LISTITEMTROUBLESHOOTINGTIP = 203;

  private static final int LAYOUT_LISTITEMTROUBLESHOOTINGTITLE = 204;

  private static final int LAYOUT_LISTITEMWORKOUTCARD = 205;

  private static final int LAYOUT_LISTITEMWORKOUTCARDCATEGORY = 206;

  private static final int LAYOUT_LISTITEMWORKOUTHISTORY = 207;

  private static final int LAYOUT_LISTJOURNALOVERVIEWLATESTWORKOUT = 208;

  private static final int LAYOUT_LISTPROFILEMENU = 209;

  private static final int LAYOUT_LISTTABMENUITEM = 210;

  private static final int LAYOUT_LISTWORKOUTCOMPLETESUMMARYDETAILS = 211;

  private static final int LAYOUT_MANAGEFITNESSGOALITEM = 212;

  private static final int LAYOUT_MANAGEGOALMODAL = 213;

  private static final int LAYOUT_MANAGEPROFILESRECYCLERVIEWITEMS = 214;

  private static final int LAYOUT_METRICHEARTRATE = 215;

  private static final int LAYOUT_METRICTAB = 216;

  private static final int LAYOUT_MODALSTUCKBUTTON = 217;

  private static final int LAYOUT_OVERLAYERRORMODAL = 218;

  private static final int LAYOUT_POPUPJRNYTOOLTIP = 219;

  private static final int LAYOUT_POPUPMACHINEPROFILES = 220;

  private static final int LAYOUT_POPUPPLAYERWORKOUT = 221;

  private static final int LAYOUT_POPUPSORTING = 222;

  private static final int LAYOUT_POPUPWORKOUTDETAILMENU = 223;

  private static final int LAYOUT_RATEWORKOUTMODAL = 224;

  /**
   * LAYOUT_SPINNER takes 225 like any other entry. Its short name gives it no special position or
   * meaning in the numbering.
   */
  private static final int LAYOUT_SPINNER = 225;

  private static final int LAYOUT_SUPPORTANDFEEDBACKMODAL = 226;

  private static final int LAYOUT_TABMENU = 227;

  private static final int LAYOUT_TACHMETRICBAR = 228;

  private static final int LAYOUT_TOOLTIPAUTORESISTANCE = 229;

  private static final int LAYOUT_TOOLTIPAUTORESISTANCEINSTRUCTION = 230;

  private static final int LAYOUT_TREADMILLPASSIVEWORKOUTPAUSEDOVERLAY = 231;

  private static final int LAYOUT_TWOBUTTONFORMMODAL = 232;

  private static final int LAYOUT_TWOBUTTONMODAL = 233;

  private static final int LAYOUT_UIUPDATEMODAL = 234;

  private static final int LAYOUT_UIUPDATEMODALITEM = 235;

  private static final int LAYOUT_USERPROFILEICONROUNDCUSTOMVIEW = 236;

  private static final int LAYOUT_VIEWAGREEMENTCHECKBOX = 237;

  private static final int LAYOUT_VIEWBARFILTERBUTTON = 238;

  private static final int LAYOUT_VIEWBLUETOOTHCONNECTIONS = 239;

  private static final int LAYOUT_VIEWCAMERAPREVIEW = 240;

  private static final int LAYOUT_VIEWCHANGESERVICE = 241;

  private static final int LAYOUT_VIEWCOUNTDOWN = 242;

  private static final int LAYOUT_VIEWFILTERABLECONTENT = 243;

  private static final int LAYOUT_VIEWFLOATINGMETRICSBAR = 244;

  private static final int LAYOUT_VIEWINTENSITYRATINGANIMATED = 245;

  private static final int LAYOUT_VIEWJFYNOCONTENT = 246;

  private static final int LAYOUT_VIEWMACHINEBUTTON = 247;

  private static final int LAYOUT_VIEWMETRICSBAR = 248;

  private static final int LAYOUT_VIEWNEWSONGPOPUP = 249;

  private static final int LAYOUT_VIEWPLAYERCONTROLS = 250;

  private static final int LAYOUT_VIEWRESENDCODE = 251;

  private static final int LAYOUT_VIEWTOPNAVBAR = 252;

  private static final int LAYOUT_VIEWVAYDEBUGGERMENU = 253;

  private static final int LAYOUT_VIEWVOICEASSISTANT = 254;

  private static final int LAYOUT_VIEWWEIGHTSPAUSEOVERLAY = 255;

  private static final int LAYOUT_VIEWWORKOUTPLAYERRADIO = 256;

  private static final int LAYOUT_VIEWWORKOUTRATING = 257;

  private static final int LAYOUT_VIEWWORKOUTRATINGANIMATED = 258;

  private static final int LAYOUT_VIEWWORKOUTSNOCONTENT = 259;

  private static final int LAYOUT_WEIGHTPICKER = 260;

  private static final int LAYOUT_WEIGHTSMETRICBAR = 261;

  private static final int LAYOUT_WEIGHTSOVERVIEWEXERCISEBUTTONSLAYOUT = 262;

  private static final int LAYOUT_WEIGHTSVIDEOWORKOUTLOGEXERCISEMODAL = 263;

  /**
   * This is the last and highest index, 264, the same number passed as the table's capacity. A new
   * layout constant should take 265, and the capacity should be raised with it so the two stay
   * equal.
   */
  private static final int LAYOUT_WORKOUTNPSRAITINGITEM = 264;

  /**
   * One table is shared by every instance because the field is static, and it is created once when
   * the class is loaded. The constructor argument 264 equals the highest LAYOUT_ value, one slot
   * per constant. It is only the initial capacity: the table starts empty and grows on its own if
   * more entries are put in. Adding a constant with value 265 still works, but the table would
   * have to reallocate once it fills past 264. SparseIntArray keeps its keys sorted and finds them
   * by binary search. With 264 entries, a lookup needs at most 9 probes, because 2^8 = 256 < 264 <
   * 512 = 2^9.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(264);

}

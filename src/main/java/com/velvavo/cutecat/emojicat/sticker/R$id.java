package com.velvavo.cutecat.emojicat.sticker;

/**
 * View ids. The same id may appear in several layouts, so a lookup returns whichever view carries
 * it in the tree searched, or null when that tree has none. The fields aren't final, so they can't
 * be switch case labels.
 */
public final class R$id {
    public static int actionBar = 2131296324;
    public static int ad_advertiser = 2131296348;
    public static int ad_app_icon = 2131296349;
    public static int ad_body = 2131296350;
    public static int ad_call_to_action = 2131296351;
    public static int ad_headline = 2131296354;
    public static int ad_media = 2131296355;
    public static int ad_unit_content = 2131296357;
    public static int addCat = 2131296360;
    public static int bevel = 2131296412;
    public static int bottomNav = 2131296415;
    public static int btnAlbum = 2131296427;
    public static int btnBack = 2131296428;
    public static int btnBackground = 2131296429;
    /**
     * btnCancal and btnCancel are two different ids (2131296430 and 2131296431). A view tagged
     * with one is not found by looking up the other.
     */
    public static int btnCancal = 2131296430;
    public static int btnCancel = 2131296431;
    public static int btnCat = 2131296432;
    public static int btnChangeSetting = 2131296433;
    public static int btnColor = 2131296434;
    public static int btnCreate = 2131296435;
    public static int btnDelete = 2131296436;
    public static int btnDone = 2131296437;
    public static int btnDoneFirst = 2131296438;
    public static int btnDoneText = 2131296439;
    public static int btnDownload = 2131296440;
    public static int btnEdit = 2131296441;
    public static int btnFlip = 2131296442;
    public static int btnFont = 2131296443;
    public static int btnFunction = 2131296444;
    public static int btnHideView = 2131296445;
    public static int btnHome = 2131296446;
    public static int btnImage = 2131296447;
    public static int btnLang = 2131296448;
    public static int btnLock = 2131296449;
    public static int btnMusic = 2131296450;
    public static int btnMyCat = 2131296451;
    public static int btnMyDesign = 2131296452;
    public static int btnNone = 2131296453;
    public static int btnPolicy = 2131296454;
    public static int btnRandom = 2131296455;
    public static int btnRate = 2131296456;
    public static int btnReset = 2131296457;
    public static int btnSave = 2131296458;
    public static int btnSetting = 2131296459;
    public static int btnShare = 2131296460;
    public static int btnSpeech = 2131296461;
    public static int btnSticker = 2131296462;
    public static int btnTelegram = 2131296463;
    public static int btnText = 2131296464;
    public static int btnVote = 2131296465;
    public static int btnWhatsApp = 2131296466;
    public static int colorPickerView = 2131296497;
    public static int cvImage = 2131296528;
    public static int cvLogo = 2131296529;
    public static int dotsIndicator = 2131296556;
    public static int drawView = 2131296565;
    public static int edtName = 2131296574;
    public static int edtText = 2131296575;
    public static int flBanner = 2131296600;
    public static int flNativeCollab = 2131296601;
    public static int flRcv = 2131296602;
    public static int flText = 2131296603;
    public static int gl06 = 2131296617;
    public static int hueSlider = 2131296636;
    /**
     * ic1 to ic4 run from 2131296637 to 2131296640 only by name order. No rule here keeps them
     * consecutive.
     */
    public static int ic1 = 2131296637;
    public static int ic2 = 2131296638;
    public static int ic3 = 2131296639;
    public static int ic4 = 2131296640;
    /**
     * This img shares its name with R$drawable.img but not its value (2131296650 vs 2131165565).
     * Both are int, so mixing them up still compiles.
     */
    public static int img = 2131296650;
    public static int imgImage = 2131296651;
    public static int imgPermission = 2131296652;
    public static int imvAvtRate = 2131296654;
    public static int imvBackground = 2131296655;
    public static int imvBg = 2131296656;
    public static int imvCat = 2131296657;
    public static int imvClose = 2131296658;
    public static int imvColor = 2131296659;
    public static int imvFlag = 2131296660;
    public static int imvImage = 2131296661;
    public static int imvImageCat = 2131296662;
    public static int imvSpeech = 2131296663;
    public static int imvSticker = 2131296664;
    public static int imvText = 2131296665;
    public static int includeBanner = 2131296666;
    public static int itemLang = 2131296679;
    /**
     * There is one layer* id for each part name in R$drawable's nav_* set, leaving out focus. They
     * fill 2131296686 to 2131296768, which is 83 ids, but nothing in this class keeps that run
     * contiguous or ordered by anything other than name.
     */
    public static int layerAccessories = 2131296686;
    public static int layerAccessories1 = 2131296687;
    public static int layerAccessories2 = 2131296688;
    public static int layerAccessories3 = 2131296689;
    public static int layerBackhair4 = 2131296690;
    public static int layerBlush = 2131296691;
    public static int layerBody = 2131296692;
    public static int layerBodypaint = 2131296693;
    public static int layerBodypaint1 = 2131296694;
    public static int layerBodypaint2 = 2131296695;
    public static int layerBodypaint3 = 2131296696;
    public static int layerChest = 2131296697;
    public static int layerCollar = 2131296698;
    public static int layerDress = 2131296699;
    public static int layerEar = 2131296700;
    public static int layerEar1 = 2131296701;
    public static int layerEarpaint = 2131296702;
    public static int layerEffect = 2131296703;
    public static int layerEye = 2131296704;
    public static int layerEyebrows = 2131296705;
    public static int layerEyelash = 2131296706;
    public static int layerEyepaint = 2131296707;
    public static int layerFacepaint = 2131296708;
    public static int layerFacepaint1 = 2131296709;
    public static int layerFacepaint2 = 2131296710;
    public static int layerFacepaint3 = 2131296711;
    public static int layerFacepaint4 = 2131296712;
    public static int layerFacepaint5 = 2131296713;
    public static int layerFacepaint6 = 2131296714;
    public static int layerFacepaint7 = 2131296715;
    public static int layerFacepaint8 = 2131296716;
    public static int layerGlass = 2131296717;
    public static int layerHair = 2131296718;
    public static int layerHand = 2131296719;
    public static int layerHat = 2131296720;
    public static int layerHead = 2131296721;
    public static int layerHeadpaint = 2131296722;
    public static int layerHorn = 2131296723;
    public static int layerIris = 2131296724;
    public static int layerJacket = 2131296725;
    public static int layerLeftbackhair = 2131296726;
    public static int layerLeftbackhair1 = 2131296727;
    public static int layerLeftbackhair2 = 2131296728;
    public static int layerLeftbackhair3 = 2131296729;
    public static int layerLeftear = 2131296730;
    public static int layerLeftear1 = 2131296731;
    public static int layerLeftear2 = 2131296732;
    public static int layerLeftearring = 2131296733;
    public static int layerLefteye = 2131296734;
    public static int layerLefthand = 2131296735;
    public static int layerLeftmustache = 2131296736;
    public static int layerMask = 2131296737;
    public static int layerMask1 = 2131296738;
    public static int layerMask2 = 2131296739;
    public static int layerMouth = 2131296740;
    public static int layerMouth1 = 2131296741;
    public static int layerMouthpaint = 2131296742;
    public static int layerMouthpaint1 = 2131296743;
    public static int layerMustache = 2131296744;
    public static int layerNecklace = 2131296745;
    public static int layerNose = 2131296746;
    public static int layerOthers = 2131296747;
    public static int layerPendant = 2131296748;
    public static int layerRightbackhair = 2131296749;
    public static int layerRightbackhair1 = 2131296750;
    public static int layerRightbackhair2 = 2131296751;
    public static int layerRightbackhair3 = 2131296752;
    public static int layerRightear = 2131296753;
    public static int layerRightear1 = 2131296754;
    public static int layerRightear2 = 2131296755;
    public static int layerRightearring = 2131296756;
    public static int layerRighteye = 2131296757;
    public static int layerRighthand = 2131296758;
    public static int layerRightmustache = 2131296759;
    public static int layerShirt = 2131296760;
    public static int layerShoes = 2131296761;
    public static int layerSidehair = 2131296762;
    public static int layerSocks = 2131296763;
    public static int layerTail = 2131296764;
    public static int layerTophair = 2131296765;
    public static int layerTrouser = 2131296766;
    public static int layerWhiskers = 2131296767;
    public static int layerWing = 2131296768;
    public static int layoutBackground = 2131296770;
    public static int layoutBottom = 2131296771;
    public static int layoutBottomRcv = 2131296772;
    public static int layoutCat = 2131296773;
    public static int layoutChoiseBg = 2131296774;
    public static int layoutColor = 2131296775;
    public static int layoutCustomLayer = 2131296776;
    public static int layoutFocus = 2131296777;
    public static int layoutItem = 2131296778;
    public static int layoutNav = 2131296779;
    public static int layoutNoItem = 2131296780;
    public static int layoutNotifi = 2131296781;
    public static int layoutOperation = 2131296782;
    public static int layoutOutputText = 2131296783;
    public static int layoutParent = 2131296784;
    public static int layoutPermission = 2131296785;
    public static int layoutSave = 2131296786;
    public static int layoutSpeech = 2131296787;
    public static int layoutSticker = 2131296788;
    public static int layoutStorage = 2131296789;
    public static int layoutText = 2131296790;
    public static int ll1 = 2131296802;
    public static int lnlAddItem = 2131296804;
    /**
     * loading also names R$raw.loading (2131820549). This one is the view id 2131296805.
     */
    public static int loading = 2131296805;
    public static int main = 2131296808;
    public static int miter = 2131297026;
    /**
     * nativeAds and native_ads are distinct ids (2131297061 and 2131297065). The camel-case and
     * snake-case forms do not alias each other.
     */
    public static int nativeAds = 2131297061;
    public static int native_ads = 2131297065;
    public static int normal = 2131297084;
    public static int pgLoading = 2131297127;
    public static int rcv = 2131297140;
    public static int rcvBackground = 2131297141;
    public static int rcvCat = 2131297142;
    public static int rcvCategoryBackgroundImage = 2131297143;
    public static int rcvColor = 2131297144;
    public static int rcvColorText = 2131297145;
    public static int rcvFont = 2131297146;
    public static int rcvMyCat = 2131297147;
    public static int rcvMyDesign = 2131297148;
    public static int rcvNewCategory = 2131297149;
    public static int rcvSpeech = 2131297150;
    public static int rcvSpeechCategory = 2131297151;
    public static int rcvSticker = 2131297152;
    public static int rcvStickerCategory = 2131297153;
    public static int rcvText = 2131297154;
    public static int rcvTextColor = 2131297155;
    public static int rdbLang = 2131297156;
    public static int round = 2131297172;
    public static int rvLanguage = 2131297175;
    public static int scrollView2 = 2131297185;
    public static int sizeSlider = 2131297211;
    public static int strokeFocus = 2131297246;
    public static int switchNotification = 2131297250;
    public static int switchPermission = 2131297251;
    public static int titleColor = 2131297288;
    public static int titleFont = 2131297290;
    public static int titleText = 2131297291;
    public static int top = 2131297294;
    public static int tv = 2131297309;
    public static int tv1 = 2131297310;
    public static int tv2 = 2131297311;
    public static int tvAddImage = 2131297312;
    public static int tvCategory = 2131297313;
    public static int tvFont = 2131297314;
    /**
     * tvGetText and txtGetText are distinct ids (2131297315 and 2131297324).
     */
    public static int tvGetText = 2131297315;
    public static int txt1 = 2131297316;
    public static int txt2 = 2131297317;
    public static int txtAlbum = 2131297318;
    public static int txtBackground = 2131297319;
    public static int txtCat = 2131297320;
    public static int txtContent = 2131297321;
    public static int txtContinue = 2131297322;
    public static int txtDownload = 2131297323;
    public static int txtGetText = 2131297324;
    public static int txtIntro = 2131297325;
    public static int txtLang = 2131297326;
    public static int txtNameApp = 2131297327;
    public static int txtNewCat = 2131297328;
    public static int txtNext = 2131297329;
    public static int txtPer = 2131297330;
    public static int txtPermission = 2131297331;
    public static int txtShare = 2131297332;
    public static int txtSpeech = 2131297333;
    public static int txtSticker = 2131297334;
    public static int txtSuccessfully = 2131297335;
    public static int txtTelegram = 2131297336;
    public static int txtThisAction = 2131297337;
    public static int txtTitle = 2131297338;
    public static int txtTitleColor = 2131297339;
    public static int txtTitleFirst = 2131297340;
    public static int txtWhatsapp = 2131297341;
    public static int vFocus = 2131297348;
    public static int vSelect = 2131297349;
    public static int vpgTutorial = 2131297362;
}

package com.lm.library;

public final class R {
  private R() {}

  public static final class anim {
    public static final int fade_in_center=0x7f01001c;

    public static final int fade_out_center=0x7f01001d;

    public static final int photo_dialog_in_anim=0x7f010022;

    public static final int photo_dialog_out_anim=0x7f010023;

    public static final int push_bow_in=0x7f010024;

    public static final int push_left_in=0x7f010025;

    public static final int push_left_out=0x7f010026;

    public static final int push_right_in=0x7f010027;

    public static final int push_right_out=0x7f010028;

    public static final int push_top_out=0x7f010029;

    public static final int slide_in_bottom=0x7f01002a;

    public static final int slide_out_bottom=0x7f01002b;

    public static final int zoom_in=0x7f01002c;

    public static final int zoom_out=0x7f01002d;

    private anim() {}
  }
  public static final class attr {
    public static final int border_color=0x7f040061;

    public static final int border_overlay=0x7f040062;

    public static final int border_width=0x7f040063;

    public static final int direction=0x7f04012e;

    public static final int inside_color=0x7f0401c6;

    public static final int max_progress=0x7f04026d;

    public static final int outside_color=0x7f0402b2;

    public static final int outside_radius=0x7f0402b3;

    public static final int progress=0x7f0402e0;

    public static final int progress_text_color=0x7f0402e4;

    public static final int progress_text_size=0x7f0402e5;

    public static final int progress_width=0x7f0402e6;

    public static final int show_progress_text=0x7f04031d;

    private attr() {}
  }
  public static final class color {
    public static final int bgColor_actionsheet_cancel_nor=0x7f060028;

    public static final int bgColor_alert_button_press=0x7f060029;

    public static final int bgColor_alertview_alert=0x7f06002a;

    public static final int bgColor_divier=0x7f06002b;

    public static final int bgColor_overlay=0x7f06002c;

    public static final int bgColor_svprogressdefaultview=0x7f06002d;

    public static final int car_info_line=0x7f06003b;

    public static final int colorAccent=0x7f060043;

    public static final int colorPrimary=0x7f060044;

    public static final int colorPrimaryDark=0x7f060045;

    public static final int dialog_down=0x7f060072;

    public static final int et_bg=0x7f060079;

    public static final int line=0x7f060085;

    public static final int radio_text=0x7f0600f6;

    public static final int seek_bg=0x7f060100;

    public static final int textColor_actionsheet_msg=0x7f06010a;

    public static final int textColor_actionsheet_title=0x7f06010b;

    public static final int textColor_alert_button_cancel=0x7f06010c;

    public static final int textColor_alert_button_destructive=0x7f06010d;

    public static final int textColor_alert_button_others=0x7f06010e;

    public static final int textColor_alert_msg=0x7f06010f;

    public static final int textColor_alert_title=0x7f060110;

    public static final int textColor_svprogresshuddefault_msg=0x7f060111;

    public static final int text_black_color=0x7f060113;

    /** 文字颜色
     */
    public static final int text_car_info=0x7f060114;

    /** 标题颜色
     */
    public static final int title_color=0x7f06011b;

    private color() {}
  }
  public static final class dimen {
    public static final int _dp_16=0x7f070000;

    public static final int activity_horizontal_margin=0x7f070053;

    public static final int activity_vertical_margin=0x7f070054;

    public static final int app_text_content=0x7f070055;

    public static final int app_text_title=0x7f070056;

    public static final int dp_05=0x7f070095;

    public static final int dp_1=0x7f070096;

    public static final int dp_10=0x7f070097;

    public static final int dp_100=0x7f070098;

    public static final int dp_101=0x7f070099;

    public static final int dp_102=0x7f07009a;

    public static final int dp_103=0x7f07009b;

    public static final int dp_104=0x7f07009c;

    public static final int dp_105=0x7f07009d;

    public static final int dp_106=0x7f07009e;

    public static final int dp_107=0x7f07009f;

    public static final int dp_108=0x7f0700a0;

    public static final int dp_109=0x7f0700a1;

    public static final int dp_11=0x7f0700a2;

    public static final int dp_110=0x7f0700a3;

    public static final int dp_111=0x7f0700a4;

    public static final int dp_112=0x7f0700a5;

    public static final int dp_113=0x7f0700a6;

    public static final int dp_114=0x7f0700a7;

    public static final int dp_115=0x7f0700a8;

    public static final int dp_116=0x7f0700a9;

    public static final int dp_117=0x7f0700aa;

    public static final int dp_118=0x7f0700ab;

    public static final int dp_119=0x7f0700ac;

    public static final int dp_12=0x7f0700ad;

    public static final int dp_120=0x7f0700ae;

    public static final int dp_121=0x7f0700af;

    public static final int dp_122=0x7f0700b0;

    public static final int dp_123=0x7f0700b1;

    public static final int dp_124=0x7f0700b2;

    public static final int dp_125=0x7f0700b3;

    public static final int dp_126=0x7f0700b4;

    public static final int dp_127=0x7f0700b5;

    public static final int dp_128=0x7f0700b6;

    public static final int dp_129=0x7f0700b7;

    public static final int dp_13=0x7f0700b8;

    public static final int dp_130=0x7f0700b9;

    public static final int dp_131=0x7f0700ba;

    public static final int dp_132=0x7f0700bb;

    public static final int dp_133=0x7f0700bc;

    public static final int dp_134=0x7f0700bd;

    public static final int dp_135=0x7f0700be;

    public static final int dp_136=0x7f0700bf;

    public static final int dp_137=0x7f0700c0;

    public static final int dp_138=0x7f0700c1;

    public static final int dp_139=0x7f0700c2;

    public static final int dp_14=0x7f0700c3;

    public static final int dp_140=0x7f0700c4;

    public static final int dp_141=0x7f0700c5;

    public static final int dp_142=0x7f0700c6;

    public static final int dp_143=0x7f0700c7;

    public static final int dp_144=0x7f0700c8;

    public static final int dp_145=0x7f0700c9;

    public static final int dp_146=0x7f0700ca;

    public static final int dp_147=0x7f0700cb;

    public static final int dp_148=0x7f0700cc;

    public static final int dp_149=0x7f0700cd;

    public static final int dp_15=0x7f0700ce;

    public static final int dp_150=0x7f0700cf;

    public static final int dp_151=0x7f0700d0;

    public static final int dp_152=0x7f0700d1;

    public static final int dp_153=0x7f0700d2;

    public static final int dp_154=0x7f0700d3;

    public static final int dp_155=0x7f0700d4;

    public static final int dp_156=0x7f0700d5;

    public static final int dp_157=0x7f0700d6;

    public static final int dp_158=0x7f0700d7;

    public static final int dp_159=0x7f0700d8;

    public static final int dp_16=0x7f0700d9;

    public static final int dp_160=0x7f0700da;

    public static final int dp_161=0x7f0700db;

    public static final int dp_162=0x7f0700dc;

    public static final int dp_163=0x7f0700dd;

    public static final int dp_164=0x7f0700de;

    public static final int dp_165=0x7f0700df;

    public static final int dp_166=0x7f0700e0;

    public static final int dp_167=0x7f0700e1;

    public static final int dp_168=0x7f0700e2;

    public static final int dp_169=0x7f0700e3;

    public static final int dp_17=0x7f0700e4;

    public static final int dp_170=0x7f0700e5;

    public static final int dp_171=0x7f0700e6;

    public static final int dp_172=0x7f0700e7;

    public static final int dp_173=0x7f0700e8;

    public static final int dp_174=0x7f0700e9;

    public static final int dp_175=0x7f0700ea;

    public static final int dp_176=0x7f0700eb;

    public static final int dp_177=0x7f0700ec;

    public static final int dp_178=0x7f0700ed;

    public static final int dp_179=0x7f0700ee;

    public static final int dp_18=0x7f0700ef;

    public static final int dp_180=0x7f0700f0;

    public static final int dp_181=0x7f0700f1;

    public static final int dp_182=0x7f0700f2;

    public static final int dp_183=0x7f0700f3;

    public static final int dp_184=0x7f0700f4;

    public static final int dp_185=0x7f0700f5;

    public static final int dp_186=0x7f0700f6;

    public static final int dp_187=0x7f0700f7;

    public static final int dp_188=0x7f0700f8;

    public static final int dp_189=0x7f0700f9;

    public static final int dp_19=0x7f0700fa;

    public static final int dp_190=0x7f0700fb;

    public static final int dp_191=0x7f0700fc;

    public static final int dp_192=0x7f0700fd;

    public static final int dp_193=0x7f0700fe;

    public static final int dp_194=0x7f0700ff;

    public static final int dp_195=0x7f070100;

    public static final int dp_196=0x7f070101;

    public static final int dp_197=0x7f070102;

    public static final int dp_198=0x7f070103;

    public static final int dp_199=0x7f070104;

    public static final int dp_2=0x7f070105;

    public static final int dp_20=0x7f070106;

    public static final int dp_200=0x7f070107;

    public static final int dp_201=0x7f070108;

    public static final int dp_202=0x7f070109;

    public static final int dp_203=0x7f07010a;

    public static final int dp_204=0x7f07010b;

    public static final int dp_205=0x7f07010c;

    public static final int dp_206=0x7f07010d;

    public static final int dp_207=0x7f07010e;

    public static final int dp_208=0x7f07010f;

    public static final int dp_209=0x7f070110;

    public static final int dp_21=0x7f070111;

    public static final int dp_210=0x7f070112;

    public static final int dp_211=0x7f070113;

    public static final int dp_212=0x7f070114;

    public static final int dp_213=0x7f070115;

    public static final int dp_214=0x7f070116;

    public static final int dp_215=0x7f070117;

    public static final int dp_216=0x7f070118;

    public static final int dp_217=0x7f070119;

    public static final int dp_218=0x7f07011a;

    public static final int dp_219=0x7f07011b;

    public static final int dp_22=0x7f07011c;

    public static final int dp_220=0x7f07011d;

    public static final int dp_221=0x7f07011e;

    public static final int dp_222=0x7f07011f;

    public static final int dp_223=0x7f070120;

    public static final int dp_224=0x7f070121;

    public static final int dp_225=0x7f070122;

    public static final int dp_226=0x7f070123;

    public static final int dp_227=0x7f070124;

    public static final int dp_228=0x7f070125;

    public static final int dp_229=0x7f070126;

    public static final int dp_23=0x7f070127;

    public static final int dp_230=0x7f070128;

    public static final int dp_231=0x7f070129;

    public static final int dp_232=0x7f07012a;

    public static final int dp_233=0x7f07012b;

    public static final int dp_234=0x7f07012c;

    public static final int dp_235=0x7f07012d;

    public static final int dp_236=0x7f07012e;

    public static final int dp_237=0x7f07012f;

    public static final int dp_238=0x7f070130;

    public static final int dp_239=0x7f070131;

    public static final int dp_24=0x7f070132;

    public static final int dp_240=0x7f070133;

    public static final int dp_241=0x7f070134;

    public static final int dp_242=0x7f070135;

    public static final int dp_243=0x7f070136;

    public static final int dp_244=0x7f070137;

    public static final int dp_245=0x7f070138;

    public static final int dp_246=0x7f070139;

    public static final int dp_247=0x7f07013a;

    public static final int dp_248=0x7f07013b;

    public static final int dp_249=0x7f07013c;

    public static final int dp_25=0x7f07013d;

    public static final int dp_250=0x7f07013e;

    public static final int dp_251=0x7f07013f;

    public static final int dp_252=0x7f070140;

    public static final int dp_253=0x7f070141;

    public static final int dp_254=0x7f070142;

    public static final int dp_255=0x7f070143;

    public static final int dp_256=0x7f070144;

    public static final int dp_257=0x7f070145;

    public static final int dp_258=0x7f070146;

    public static final int dp_259=0x7f070147;

    public static final int dp_26=0x7f070148;

    public static final int dp_260=0x7f070149;

    public static final int dp_261=0x7f07014a;

    public static final int dp_262=0x7f07014b;

    public static final int dp_263=0x7f07014c;

    public static final int dp_264=0x7f07014d;

    public static final int dp_265=0x7f07014e;

    public static final int dp_266=0x7f07014f;

    public static final int dp_267=0x7f070150;

    public static final int dp_268=0x7f070151;

    public static final int dp_269=0x7f070152;

    public static final int dp_27=0x7f070153;

    public static final int dp_270=0x7f070154;

    public static final int dp_271=0x7f070155;

    public static final int dp_272=0x7f070156;

    public static final int dp_273=0x7f070157;

    public static final int dp_274=0x7f070158;

    public static final int dp_275=0x7f070159;

    public static final int dp_276=0x7f07015a;

    public static final int dp_277=0x7f07015b;

    public static final int dp_278=0x7f07015c;

    public static final int dp_279=0x7f07015d;

    public static final int dp_28=0x7f07015e;

    public static final int dp_280=0x7f07015f;

    public static final int dp_281=0x7f070160;

    public static final int dp_282=0x7f070161;

    public static final int dp_283=0x7f070162;

    public static final int dp_284=0x7f070163;

    public static final int dp_285=0x7f070164;

    public static final int dp_286=0x7f070165;

    public static final int dp_287=0x7f070166;

    public static final int dp_288=0x7f070167;

    public static final int dp_289=0x7f070168;

    public static final int dp_29=0x7f070169;

    public static final int dp_290=0x7f07016a;

    public static final int dp_291=0x7f07016b;

    public static final int dp_292=0x7f07016c;

    public static final int dp_293=0x7f07016d;

    public static final int dp_294=0x7f07016e;

    public static final int dp_295=0x7f07016f;

    public static final int dp_296=0x7f070170;

    public static final int dp_297=0x7f070171;

    public static final int dp_298=0x7f070172;

    public static final int dp_299=0x7f070173;

    public static final int dp_3=0x7f070174;

    public static final int dp_30=0x7f070175;

    public static final int dp_300=0x7f070176;

    public static final int dp_31=0x7f070177;

    public static final int dp_32=0x7f070178;

    public static final int dp_323=0x7f070179;

    public static final int dp_328=0x7f07017a;

    public static final int dp_33=0x7f07017b;

    public static final int dp_330=0x7f07017c;

    public static final int dp_34=0x7f07017d;

    public static final int dp_341=0x7f07017e;

    public static final int dp_35=0x7f07017f;

    public static final int dp_350=0x7f070180;

    public static final int dp_36=0x7f070181;

    public static final int dp_360=0x7f070182;

    public static final int dp_37=0x7f070183;

    public static final int dp_38=0x7f070184;

    public static final int dp_382=0x7f070185;

    public static final int dp_386=0x7f070186;

    public static final int dp_39=0x7f070187;

    public static final int dp_4=0x7f070188;

    public static final int dp_40=0x7f070189;

    public static final int dp_400=0x7f07018a;

    public static final int dp_41=0x7f07018b;

    public static final int dp_42=0x7f07018c;

    public static final int dp_43=0x7f07018d;

    public static final int dp_44=0x7f07018e;

    public static final int dp_45=0x7f07018f;

    public static final int dp_46=0x7f070190;

    public static final int dp_47=0x7f070191;

    public static final int dp_48=0x7f070192;

    public static final int dp_49=0x7f070193;

    public static final int dp_5=0x7f070194;

    public static final int dp_50=0x7f070195;

    public static final int dp_51=0x7f070196;

    public static final int dp_52=0x7f070197;

    public static final int dp_53=0x7f070198;

    public static final int dp_54=0x7f070199;

    public static final int dp_55=0x7f07019a;

    public static final int dp_56=0x7f07019b;

    public static final int dp_57=0x7f07019c;

    public static final int dp_58=0x7f07019d;

    public static final int dp_59=0x7f07019e;

    public static final int dp_6=0x7f07019f;

    public static final int dp_60=0x7f0701a0;

    public static final int dp_61=0x7f0701a1;

    public static final int dp_62=0x7f0701a2;

    public static final int dp_63=0x7f0701a3;

    public static final int dp_64=0x7f0701a4;

    public static final int dp_65=0x7f0701a5;

    public static final int dp_66=0x7f0701a6;

    public static final int dp_67=0x7f0701a7;

    public static final int dp_68=0x7f0701a8;

    public static final int dp_69=0x7f0701a9;

    public static final int dp_7=0x7f0701aa;

    public static final int dp_70=0x7f0701ab;

    public static final int dp_71=0x7f0701ac;

    public static final int dp_72=0x7f0701ad;

    public static final int dp_73=0x7f0701ae;

    public static final int dp_74=0x7f0701af;

    public static final int dp_75=0x7f0701b0;

    public static final int dp_76=0x7f0701b1;

    public static final int dp_77=0x7f0701b2;

    public static final int dp_78=0x7f0701b3;

    public static final int dp_79=0x7f0701b4;

    public static final int dp_8=0x7f0701b5;

    public static final int dp_80=0x7f0701b6;

    public static final int dp_81=0x7f0701b7;

    public static final int dp_82=0x7f0701b8;

    public static final int dp_83=0x7f0701b9;

    public static final int dp_84=0x7f0701ba;

    public static final int dp_85=0x7f0701bb;

    public static final int dp_86=0x7f0701bc;

    public static final int dp_87=0x7f0701bd;

    public static final int dp_88=0x7f0701be;

    public static final int dp_89=0x7f0701bf;

    public static final int dp_9=0x7f0701c0;

    public static final int dp_90=0x7f0701c1;

    public static final int dp_91=0x7f0701c2;

    public static final int dp_92=0x7f0701c3;

    public static final int dp_93=0x7f0701c4;

    public static final int dp_94=0x7f0701c5;

    public static final int dp_95=0x7f0701c6;

    public static final int dp_96=0x7f0701c7;

    public static final int dp_97=0x7f0701c8;

    public static final int dp_98=0x7f0701c9;

    public static final int dp_99=0x7f0701ca;

    public static final int dp_ueg_10=0x7f0701cb;

    public static final int dp_ueg_30=0x7f0701cc;

    public static final int fab_margin=0x7f0701cd;

    public static final int height_actionsheet_title=0x7f0701d1;

    public static final int height_alert_button=0x7f0701d2;

    public static final int height_alert_title=0x7f0701d3;

    public static final int marginBottom_actionsheet_msg=0x7f0701de;

    public static final int marginBottom_alert_msg=0x7f0701df;

    public static final int margin_actionsheet_left_right=0x7f0701e0;

    public static final int margin_alert_left_right=0x7f0701e1;

    public static final int nav_header_height=0x7f0702c8;

    public static final int nav_header_vertical_spacing=0x7f0702c9;

    public static final int radius_alertview=0x7f0702de;

    public static final int radius_svprogresshuddefault=0x7f0702df;

    public static final int size_divier=0x7f0702e0;

    public static final int sp_1=0x7f0702e1;

    public static final int sp_10=0x7f0702e2;

    public static final int sp_100=0x7f0702e3;

    public static final int sp_11=0x7f0702e4;

    public static final int sp_12=0x7f0702e5;

    public static final int sp_13=0x7f0702e6;

    public static final int sp_14=0x7f0702e7;

    public static final int sp_15=0x7f0702e8;

    public static final int sp_16=0x7f0702e9;

    public static final int sp_17=0x7f0702ea;

    public static final int sp_18=0x7f0702eb;

    public static final int sp_19=0x7f0702ec;

    public static final int sp_2=0x7f0702ed;

    public static final int sp_20=0x7f0702ee;

    public static final int sp_21=0x7f0702ef;

    public static final int sp_22=0x7f0702f0;

    public static final int sp_23=0x7f0702f1;

    public static final int sp_24=0x7f0702f2;

    public static final int sp_25=0x7f0702f3;

    public static final int sp_26=0x7f0702f4;

    public static final int sp_27=0x7f0702f5;

    public static final int sp_28=0x7f0702f6;

    public static final int sp_29=0x7f0702f7;

    public static final int sp_3=0x7f0702f8;

    public static final int sp_30=0x7f0702f9;

    public static final int sp_31=0x7f0702fa;

    public static final int sp_32=0x7f0702fb;

    public static final int sp_33=0x7f0702fc;

    public static final int sp_34=0x7f0702fd;

    public static final int sp_35=0x7f0702fe;

    public static final int sp_36=0x7f0702ff;

    public static final int sp_37=0x7f070300;

    public static final int sp_38=0x7f070301;

    public static final int sp_39=0x7f070302;

    public static final int sp_4=0x7f070303;

    public static final int sp_40=0x7f070304;

    public static final int sp_41=0x7f070305;

    public static final int sp_42=0x7f070306;

    public static final int sp_43=0x7f070307;

    public static final int sp_44=0x7f070308;

    public static final int sp_45=0x7f070309;

    public static final int sp_46=0x7f07030a;

    public static final int sp_47=0x7f07030b;

    public static final int sp_48=0x7f07030c;

    public static final int sp_49=0x7f07030d;

    public static final int sp_5=0x7f07030e;

    public static final int sp_50=0x7f07030f;

    public static final int sp_51=0x7f070310;

    public static final int sp_52=0x7f070311;

    public static final int sp_53=0x7f070312;

    public static final int sp_54=0x7f070313;

    public static final int sp_55=0x7f070314;

    public static final int sp_56=0x7f070315;

    public static final int sp_57=0x7f070316;

    public static final int sp_58=0x7f070317;

    public static final int sp_59=0x7f070318;

    public static final int sp_6=0x7f070319;

    public static final int sp_60=0x7f07031a;

    public static final int sp_61=0x7f07031b;

    public static final int sp_62=0x7f07031c;

    public static final int sp_63=0x7f07031d;

    public static final int sp_64=0x7f07031e;

    public static final int sp_65=0x7f07031f;

    public static final int sp_66=0x7f070320;

    public static final int sp_67=0x7f070321;

    public static final int sp_68=0x7f070322;

    public static final int sp_69=0x7f070323;

    public static final int sp_7=0x7f070324;

    public static final int sp_70=0x7f070325;

    public static final int sp_71=0x7f070326;

    public static final int sp_72=0x7f070327;

    public static final int sp_73=0x7f070328;

    public static final int sp_74=0x7f070329;

    public static final int sp_75=0x7f07032a;

    public static final int sp_76=0x7f07032b;

    public static final int sp_77=0x7f07032c;

    public static final int sp_78=0x7f07032d;

    public static final int sp_79=0x7f07032e;

    public static final int sp_8=0x7f07032f;

    public static final int sp_80=0x7f070330;

    public static final int sp_81=0x7f070331;

    public static final int sp_82=0x7f070332;

    public static final int sp_83=0x7f070333;

    public static final int sp_84=0x7f070334;

    public static final int sp_85=0x7f070335;

    public static final int sp_86=0x7f070336;

    public static final int sp_87=0x7f070337;

    public static final int sp_88=0x7f070338;

    public static final int sp_89=0x7f070339;

    public static final int sp_9=0x7f07033a;

    public static final int sp_90=0x7f07033b;

    public static final int sp_91=0x7f07033c;

    public static final int sp_92=0x7f07033d;

    public static final int sp_93=0x7f07033e;

    public static final int sp_94=0x7f07033f;

    public static final int sp_95=0x7f070340;

    public static final int sp_96=0x7f070341;

    public static final int sp_97=0x7f070342;

    public static final int sp_98=0x7f070343;

    public static final int sp_99=0x7f070344;

    public static final int textSize_actionsheet_msg=0x7f070355;

    public static final int textSize_actionsheet_title=0x7f070356;

    public static final int textSize_alert_button=0x7f070357;

    public static final int textSize_alert_msg=0x7f070358;

    public static final int textSize_alert_title=0x7f070359;

    public static final int text_size_13sp=0x7f07035a;

    public static final int title_bar_height=0x7f07035b;

    private dimen() {}
  }
  public static final class drawable {
    public static final int bg_actionsheet_cancel=0x7f08005a;

    public static final int bg_actionsheet_header=0x7f08005b;

    public static final int bg_alertbutton_bottom=0x7f08005c;

    public static final int bg_alertbutton_left=0x7f08005d;

    public static final int bg_alertbutton_none=0x7f08005e;

    public static final int bg_alertbutton_right=0x7f08005f;

    public static final int bg_alertview_alert=0x7f080060;

    public static final int bg_security_code=0x7f080070;

    public static final int bg_svprogresshuddefault=0x7f080072;

    public static final int box_white_bg_radius=0x7f080082;

    public static final int btn_bg1=0x7f080087;

    public static final int btn_bg3=0x7f080089;

    public static final int footer_error=0x7f0800a7;

    public static final int footer_loading=0x7f0800a8;

    public static final int footer_loading_progress=0x7f0800a9;

    public static final int ic_svstatus_loading=0x7f0800b5;

    public static final int loading_progress_bg=0x7f0800bd;

    public static final int pet_tab_foucs_bg=0x7f0800df;

    public static final int photo_choose_bg=0x7f0800e0;

    public static final int selector_back=0x7f0800e4;

    public static final int selector_back_white=0x7f0800e5;

    public static final int white_ring_bg=0x7f0800fd;

    private drawable() {}
  }
  public static final class id {
    public static final int alertButtonListView=0x7f090049;

    public static final int bottom=0x7f090074;

    public static final int content_container=0x7f0900b5;

    public static final int divide=0x7f0900d9;

    public static final int end_viewstub=0x7f0900f7;

    public static final int etName=0x7f0900fa;

    public static final int etName1=0x7f0900fb;

    public static final int image=0x7f090153;

    public static final int img_back=0x7f090154;

    public static final int item_code_iv1=0x7f090163;

    public static final int item_code_iv2=0x7f090164;

    public static final int item_code_iv3=0x7f090165;

    public static final int item_code_iv4=0x7f090166;

    public static final int item_edittext=0x7f090167;

    public static final int iv_more=0x7f09017c;

    public static final int layout_empty=0x7f09018a;

    public static final int left=0x7f090191;

    public static final int ll=0x7f0901a9;

    public static final int loAlertButtons=0x7f0901c8;

    public static final int loAlertHeader=0x7f0901c9;

    public static final int loading_progress=0x7f0901cb;

    public static final int loading_text=0x7f0901cc;

    public static final int loading_view=0x7f0901cd;

    public static final int loading_viewstub=0x7f0901ce;

    public static final int network_error_viewstub=0x7f09022c;

    public static final int outmost_container=0x7f090240;

    public static final int right=0x7f090286;

    public static final int rlDialogContainer=0x7f09028a;

    public static final int text=0x7f09031c;

    public static final int toolbar=0x7f090340;

    public static final int top=0x7f090341;

    public static final int tvAlert=0x7f09034e;

    public static final int tvAlertCancel=0x7f09034f;

    public static final int tvAlertMsg=0x7f090350;

    public static final int tvAlertTitle=0x7f090351;

    public static final int tv_cancel_date=0x7f090362;

    public static final int tv_count=0x7f090367;

    public static final int tv_message=0x7f090394;

    public static final int tv_more=0x7f090397;

    public static final int tv_select_title=0x7f0903a2;

    public static final int tv_storage_date=0x7f0903ab;

    public static final int txtLoading=0x7f0903b7;

    public static final int txt_title=0x7f0903b8;

    public static final int viewStubHorizontal=0x7f0903c7;

    public static final int viewStubVertical=0x7f0903c8;

    public static final int view_dialog_cancel=0x7f0903d6;

    public static final int view_dialog_commit=0x7f0903d7;

    public static final int view_dialog_msg=0x7f0903d8;

    public static final int view_dialog_title=0x7f0903d9;

    private id() {}
  }
  public static final class integer {
    public static final int animation_default_duration=0x7f0a0002;

    public static final int svanimation_default_duration=0x7f0a001d;

    private integer() {}
  }
  public static final class layout {
    public static final int alertext_form=0x7f0c0056;

    public static final int common_list_empty=0x7f0c0057;

    public static final int common_list_footer_end=0x7f0c0058;

    public static final int common_list_footer_error=0x7f0c0059;

    public static final int common_list_footer_loading=0x7f0c005a;

    public static final int custom_toast=0x7f0c005c;

    public static final int date=0x7f0c005f;

    public static final int dialog_load=0x7f0c0072;

    public static final int dialog_loading=0x7f0c0073;

    public static final int dialog_net_tips=0x7f0c0074;

    public static final int include_alertheader=0x7f0c009d;

    public static final int item_alertbutton=0x7f0c009e;

    public static final int layout_alertview=0x7f0c00b7;

    public static final int layout_alertview_actionsheet=0x7f0c00b8;

    public static final int layout_alertview_alert=0x7f0c00b9;

    public static final int layout_alertview_alert_horizontal=0x7f0c00ba;

    public static final int layout_alertview_alert_vertical=0x7f0c00bb;

    public static final int layout_toolbar=0x7f0c00bc;

    public static final int layout_toolbar_redbg=0x7f0c00bd;

    public static final int view_list_footer=0x7f0c010f;

    public static final int view_security_code=0x7f0c0110;

    private layout() {}
  }
  public static final class mipmap {
    public static final int back=0x7f0e0003;

    public static final int icon_back=0x7f0e0012;

    public static final int icon_back_press=0x7f0e0013;

    public static final int icon_back_pressed=0x7f0e0014;

    public static final int icon_back_unpress=0x7f0e0015;

    public static final int icon_back_white_pressed=0x7f0e0016;

    public static final int icon_back_white_unpress=0x7f0e0017;

    public static final int icon_more=0x7f0e006b;

    public static final int icon_refresh=0x7f0e0076;

    public static final int img_empty=0x7f0e00a2;

    private mipmap() {}
  }
  public static final class string {
    public static final int Photo=0x7f100006;

    public static final int UpImage=0x7f10000c;

    public static final int camera=0x7f100066;

    public static final int cancel=0x7f100067;

    public static final int confirm=0x7f100075;

    public static final int edit_message=0x7f1000cb;

    public static final int er_timeout=0x7f1000d0;

    public static final int error=0x7f1000d3;

    public static final int hint=0x7f100110;

    public static final int hint_net=0x7f100111;

    public static final int loading=0x7f100131;

    public static final int message_hint=0x7f100151;

    public static final int text_foot_end=0x7f100229;

    public static final int text_foot_error=0x7f10022a;

    public static final int text_foot_loading=0x7f10022b;

    public static final int to_settings=0x7f100243;

    private string() {}
  }
  public static final class style {
    public static final int Dialog=0x7f1100e8;

    public static final int fullScreen_dialog=0x7f1102dd;

    public static final int main_menu_animstyle=0x7f1102e3;

    public static final int no_title=0x7f1102e5;

    public static final int style_net_dialog=0x7f1102ea;

    public static final int text_editStyle=0x7f1102eb;

    public static final int toolbar_theme=0x7f1102ec;

    public static final int transparentFrameWindowStyle=0x7f1102ed;

    private style() {}
  }
  public static final class styleable {
    public static final int CircleImageView_border_color=0;

    public static final int CircleImageView_border_overlay=1;

    public static final int CircleImageView_border_width=2;

    public static final int CustomCircleProgressBar_direction=0;

    public static final int CustomCircleProgressBar_inside_color=1;

    public static final int CustomCircleProgressBar_max_progress=2;

    public static final int CustomCircleProgressBar_outside_color=3;

    public static final int CustomCircleProgressBar_outside_radius=4;

    public static final int CustomCircleProgressBar_progress=5;

    public static final int CustomCircleProgressBar_progress_text_color=6;

    public static final int CustomCircleProgressBar_progress_text_size=7;

    public static final int CustomCircleProgressBar_progress_width=8;

    public static final int CustomCircleProgressBar_show_progress_text=9;

    public static final int[] CircleImageView={
    0x7f040061, 0x7f040062, 0x7f040063
    };
    public static final int[] CustomCircleProgressBar={
    0x7f04012e, 0x7f0401c6, 0x7f04026d, 0x7f0402b2,
    0x7f0402b3, 0x7f0402e0, 0x7f0402e4, 0x7f0402e5,
    0x7f0402e6, 0x7f04031d
    };

    private styleable() {}
  }
}

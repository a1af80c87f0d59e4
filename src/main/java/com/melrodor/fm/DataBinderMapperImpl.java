/*
 * Picks the binding class to build for a view inflated from one of 53 layouts, and answers the
 * reverse lookups a data-binding runtime asks of a mapper. INTERNAL_LAYOUT_ID_LOOKUP first turns a
 * layout resource id into a local index from 1 to 53. getDataBinder then switches on that index
 * and builds the matching binding only when the root view's tag equals the expected layout tag
 * string. getLayoutId goes the other way, from that tag string to the resource id, through
 * InnerLayoutIdLookup. convertBrIdToString turns a binding variable id into its name through
 * InnerBrLookup, and collectDependencies returns two further mappers. All tables are static,
 * filled once by static initializers, and only read by the methods here.
 */
package com.melrodor.fm;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import base.kit.app.databinding.ActivityAboutUsBinding;
import base.kit.app.databinding.ActivityMoreEquityBinding;
import base.kit.app.databinding.BatchDownloadItemBinding;
import base.kit.app.databinding.FragmentSearchBinding;
import base.kit.app.databinding.WecharPayLayoutBinding;
import base.kit.app.databinding.ActivityNoWaterVideoBinding;
import base.kit.app.databinding.CatalogueItemBinding;
import base.kit.app.databinding.FragmentSourceMaterialBinding;
import base.kit.app.databinding.ActivityAgreementBinding;
import base.kit.app.databinding.ActivityOrderDetailsBinding;
import base.kit.app.databinding.CollegeDetailsVideoItemBinding;
import base.kit.app.databinding.FragmentSourceMaterialDataBinding;
import base.kit.app.databinding.ActivityBatchDownLoadBinding;
import base.kit.app.databinding.ActivityPaymentSuccessfulBinding;
import base.kit.app.databinding.CollegeItemBinding;
import base.kit.app.databinding.FragmentWatermarkBinding;
import base.kit.app.databinding.ActivityBatchParsingBinding;
import base.kit.app.databinding.ActivitySearBinding;
import base.kit.app.databinding.CurriculunItemBinding;
import base.kit.app.databinding.GoodsItemBinding;
import base.kit.app.databinding.ActivityCollegeDetailsBinding;
import base.kit.app.databinding.ActivitySeckillBinding;
import base.kit.app.databinding.CustomTabBinding;
import base.kit.app.databinding.HomeDataItemBinding;
import base.kit.app.databinding.ActivityCourseBinding;
import base.kit.app.databinding.ActivityServiceBinding;
import base.kit.app.databinding.DialogActiviationBinding;
import base.kit.app.databinding.HomeRvContentItemBinding;
import base.kit.app.databinding.ActivityCurriculumBinding;
import base.kit.app.databinding.ActivitySettingBinding;
import base.kit.app.databinding.FragmentBlankBinding;
import base.kit.app.databinding.ImageItemBinding;
import base.kit.app.databinding.ActivityGuidepageBinding;
import base.kit.app.databinding.ActivityHomeVideoBinding;
import base.kit.app.databinding.ActivityWatermarkBinding;
import base.kit.app.databinding.FragmentCollegeBinding;
import base.kit.app.databinding.ImgItemLayoutBinding;
import base.kit.app.databinding.ActivityLoginBinding;
import base.kit.app.databinding.ActivityWebPageBinding;
import base.kit.app.databinding.FragmentCollegeDataBinding;
import base.kit.app.databinding.SourceMaterialItemBinding;
import base.kit.app.databinding.ActivityMainBinding;
import base.kit.app.databinding.ActivityWxentryBinding;
import base.kit.app.databinding.FragmentHomeBinding;
import base.kit.app.databinding.TitleLayoutBinding;
import base.kit.app.databinding.ActivityMd5ExtractionBinding;
import base.kit.app.databinding.AddServiceDialogLayoutBinding;
import base.kit.app.databinding.FragmentHomeDataBinding;
import base.kit.app.databinding.VipDialogLayoutBinding;
import base.kit.app.databinding.ActivityMemberBinding;
import base.kit.app.databinding.ApplyItemLayoutBinding;
import base.kit.app.databinding.FragmentMineBinding;
import base.kit.app.databinding.WaterMarkMoreItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances carry no fields of their own: every method reads the static tables below, so any two
 * instances give the same answers for the same arguments.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices start at 1 rather than 0 because SparseIntArray.get returns 0 for a key it does
   * not hold. getDataBinder reads a 0 from the lookup as "not a layout of this mapper", so no real
   * layout may ever be given index 0.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYAGREEMENT = 2;

  private static final int LAYOUT_ACTIVITYBATCHDOWNLOAD = 3;

  private static final int LAYOUT_ACTIVITYBATCHPARSING = 4;

  private static final int LAYOUT_ACTIVITYCOLLEGEDETAILS = 5;

  private static final int LAYOUT_ACTIVITYCOURSE = 6;

  private static final int LAYOUT_ACTIVITYCURRICULUM = 7;

  private static final int LAYOUT_ACTIVITYGUIDEPAGE = 8;

  private static final int LAYOUT_ACTIVITYHOMEVIDEO = 9;

  private static final int LAYOUT_ACTIVITYLOGIN = 10;

  private static final int LAYOUT_ACTIVITYMAIN = 11;

  private static final int LAYOUT_ACTIVITYMD5EXTRACTION = 12;

  private static final int LAYOUT_ACTIVITYMEMBER = 13;

  private static final int LAYOUT_ACTIVITYMOREEQUITY = 14;

  private static final int LAYOUT_ACTIVITYNOWATERVIDEO = 15;

  private static final int LAYOUT_ACTIVITYORDERDETAILS = 16;

  private static final int LAYOUT_ACTIVITYPAYMENTSUCCESSFUL = 17;

  private static final int LAYOUT_ACTIVITYSEAR = 18;

  private static final int LAYOUT_ACTIVITYSECKILL = 19;

  private static final int LAYOUT_ACTIVITYSERVICE = 20;

  private static final int LAYOUT_ACTIVITYSETTING = 21;

  private static final int LAYOUT_ACTIVITYWATERMARK = 22;

  private static final int LAYOUT_ACTIVITYWEBPAGE = 23;

  private static final int LAYOUT_ACTIVITYWXENTRY = 24;

  /**
   * The indices follow the alphabetical order of the layout names: the activity_ layouts sort
   * first, then add_service_dialog_layout and the rest. The numbers matter only in that they must
   * be positive and distinct, so inserting a layout alphabetically and renumbering the ones after
   * it changes no behaviour, as long as the table, the switch and these constants stay in step.
   */
  private static final int LAYOUT_ADDSERVICEDIALOGLAYOUT = 25;

  private static final int LAYOUT_APPLYITEMLAYOUT = 26;

  private static final int LAYOUT_BATCHDOWNLOADITEM = 27;

  private static final int LAYOUT_CATALOGUEITEM = 28;

  private static final int LAYOUT_COLLEGEDETAILSVIDEOITEM = 29;

  private static final int LAYOUT_COLLEGEITEM = 30;

  private static final int LAYOUT_CURRICULUNITEM = 31;

  private static final int LAYOUT_CUSTOMTAB = 32;

  private static final int LAYOUT_DIALOGACTIVIATION = 33;

  private static final int LAYOUT_FRAGMENTBLANK = 34;

  private static final int LAYOUT_FRAGMENTCOLLEGE = 35;

  private static final int LAYOUT_FRAGMENTCOLLEGEDATA = 36;

  private static final int LAYOUT_FRAGMENTHOME = 37;

  private static final int LAYOUT_FRAGMENTHOMEDATA = 38;

  private static final int LAYOUT_FRAGMENTMINE = 39;

  private static final int LAYOUT_FRAGMENTSEARCH = 40;

  private static final int LAYOUT_FRAGMENTSOURCEMATERIAL = 41;

  private static final int LAYOUT_FRAGMENTSOURCEMATERIALDATA = 42;

  private static final int LAYOUT_FRAGMENTWATERMARK = 43;

  private static final int LAYOUT_GOODSITEM = 44;

  private static final int LAYOUT_HOMEDATAITEM = 45;

  private static final int LAYOUT_HOMERVCONTENTITEM = 46;

  private static final int LAYOUT_IMAGEITEM = 47;

  private static final int LAYOUT_IMGITEMLAYOUT = 48;

  private static final int LAYOUT_SOURCEMATERIALITEM = 49;

  private static final int LAYOUT_TITLELAYOUT = 50;

  private static final int LAYOUT_VIPDIALOGLAYOUT = 51;

  private static final int LAYOUT_WATERMARKMOREITEM = 52;

  /**
   * This is the highest index, and it equals the number of layouts. The initial capacities of 53
   * given to INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys follow this count. Adding a
   * layout means a new constant 54, one put in each of those two tables, and one more case in
   * getDataBinder.
   */
  private static final int LAYOUT_WECHARPAYLAYOUT = 53;

  // Maps layout resource ids to the local layout indices above.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(53);

  static {
    // The static block runs once, when the class is initialised, so the table is full before any
    // getDataBinder call can read it. Each put pairs a resource id from the R class with its local
    // index. For example, R.layout.activity_about_us maps to 1, so a later get with that id yields
    // 1 and selects the first case of the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agreement, LAYOUT_ACTIVITYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_batch_down_load, LAYOUT_ACTIVITYBATCHDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_batch_parsing, LAYOUT_ACTIVITYBATCHPARSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_college_details, LAYOUT_ACTIVITYCOLLEGEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course, LAYOUT_ACTIVITYCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_curriculum, LAYOUT_ACTIVITYCURRICULUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guidepage, LAYOUT_ACTIVITYGUIDEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_video, LAYOUT_ACTIVITYHOMEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_md5_extraction, LAYOUT_ACTIVITYMD5EXTRACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member, LAYOUT_ACTIVITYMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_equity, LAYOUT_ACTIVITYMOREEQUITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_no_water_video, LAYOUT_ACTIVITYNOWATERVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_details, LAYOUT_ACTIVITYORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_successful, LAYOUT_ACTIVITYPAYMENTSUCCESSFUL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sear, LAYOUT_ACTIVITYSEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_seckill, LAYOUT_ACTIVITYSECKILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service, LAYOUT_ACTIVITYSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watermark, LAYOUT_ACTIVITYWATERMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_page, LAYOUT_ACTIVITYWEBPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wxentry, LAYOUT_ACTIVITYWXENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_service_dialog_layout, LAYOUT_ADDSERVICEDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.apply_item_layout, LAYOUT_APPLYITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.batch_download_item, LAYOUT_BATCHDOWNLOADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.catalogue_item, LAYOUT_CATALOGUEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.college_details_video_item, LAYOUT_COLLEGEDETAILSVIDEOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.college_item, LAYOUT_COLLEGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.curriculun_item, LAYOUT_CURRICULUNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_tab, LAYOUT_CUSTOMTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_activiation, LAYOUT_DIALOGACTIVIATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blank, LAYOUT_FRAGMENTBLANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_college, LAYOUT_FRAGMENTCOLLEGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_college_data, LAYOUT_FRAGMENTCOLLEGEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_data, LAYOUT_FRAGMENTHOMEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_source_material, LAYOUT_FRAGMENTSOURCEMATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_source_material_data, LAYOUT_FRAGMENTSOURCEMATERIALDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_watermark, LAYOUT_FRAGMENTWATERMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_item, LAYOUT_GOODSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_data_item, LAYOUT_HOMEDATAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_rv_content_item, LAYOUT_HOMERVCONTENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_item, LAYOUT_IMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.img_item_layout, LAYOUT_IMGITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.source_material_item, LAYOUT_SOURCEMATERIALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_layout, LAYOUT_TITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_dialog_layout, LAYOUT_VIPDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.water_mark_more_item, LAYOUT_WATERMARKMOREITEM);
    // After this last put the table holds 53 pairs, one per constant, so every index from 1 to 53
    // has exactly one layout that leads to it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wechar_pay_layout, LAYOUT_WECHARPAYLAYOUT);
  }

  /**
   * Builds the binding for a single root view in three steps. It maps layoutId to a local index,
   * checks that the view carries a tag, and compares that tag with the one string expected for the
   * layout. It returns null for any layoutId missing from INTERNAL_LAYOUT_ID_LOOKUP. For a known
   * layout it either returns a new binding over the given component and view or throws; it never
   * returns null once the index is positive.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId, including one that belongs to another mapper, gives 0 here, because
    // SparseIntArray.get falls back to 0 when the key is absent.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive indices are handled; 0, the fallback above, skips straight to the null return
    // at the end.
    if(localizedLayoutId > 0) {
      // The tag is read once and shared by every case below, so the null check happens before any
      // layout-specific comparison.
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag fails here with a RuntimeException, before
      // the switch. Such a view never reaches the IllegalArgumentException of its case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no default branch. The lookup only ever yields the values 1 to 53, and each
      // of them has a case that either returns or throws, so no positive index falls through to
      // the final return.
      switch(localizedLayoutId) {
        // Each case follows the same pattern. The tag must equal the exact string for that layout,
        // "layout/" plus the layout name plus "_0". On a match the case returns a new binding;
        // otherwise it throws, naming the layout and the tag it received.
        case  LAYOUT_ACTIVITYABOUTUS: {
          // The literal is the receiver of equals, so a tag that is not a String simply fails the
          // comparison and leads to the exception below, rather than a cast error. For instance, a
          // tag of "activity_about_us" without the prefix, or any Integer, is rejected.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBinding(component, view);
          }
          // The message appends the received tag. This shows when a view inflated from one layout
          // was passed with the resource id of another, because the tag then names the other
          // layout.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAGREEMENT: {
          if ("layout/activity_agreement_0".equals(tag)) {
            return new ActivityAgreementBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBATCHDOWNLOAD: {
          if ("layout/activity_batch_down_load_0".equals(tag)) {
            return new ActivityBatchDownLoadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_batch_down_load is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBATCHPARSING: {
          if ("layout/activity_batch_parsing_0".equals(tag)) {
            return new ActivityBatchParsingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_batch_parsing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLEGEDETAILS: {
          if ("layout/activity_college_details_0".equals(tag)) {
            return new ActivityCollegeDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_college_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSE: {
          if ("layout/activity_course_0".equals(tag)) {
            return new ActivityCourseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCURRICULUM: {
          if ("layout/activity_curriculum_0".equals(tag)) {
            return new ActivityCurriculumBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_curriculum is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDEPAGE: {
          if ("layout/activity_guidepage_0".equals(tag)) {
            return new ActivityGuidepageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guidepage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEVIDEO: {
          if ("layout/activity_home_video_0".equals(tag)) {
            return new ActivityHomeVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Worked example: getDataBinder(component, view, R.layout.activity_main) looks up index 11
        // and lands here. With the tag "layout/activity_main_0" it returns an ActivityMainBinding;
        // with "layout/activity_login_0" it throws and reports that tag.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMD5EXTRACTION: {
          if ("layout/activity_md5_extraction_0".equals(tag)) {
            return new ActivityMd5ExtractionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_md5_extraction is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBER: {
          if ("layout/activity_member_0".equals(tag)) {
            return new ActivityMemberBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOREEQUITY: {
          if ("layout/activity_more_equity_0".equals(tag)) {
            return new ActivityMoreEquityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_equity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOWATERVIDEO: {
          if ("layout/activity_no_water_video_0".equals(tag)) {
            return new ActivityNoWaterVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_no_water_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAILS: {
          if ("layout/activity_order_details_0".equals(tag)) {
            return new ActivityOrderDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTSUCCESSFUL: {
          if ("layout/activity_payment_successful_0".equals(tag)) {
            return new ActivityPaymentSuccessfulBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_successful is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEAR: {
          if ("layout/activity_sear_0".equals(tag)) {
            return new ActivitySearBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sear is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSECKILL: {
          if ("layout/activity_seckill_0".equals(tag)) {
            return new ActivitySeckillBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_seckill is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICE: {
          if ("layout/activity_service_0".equals(tag)) {
            return new ActivityServiceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWATERMARK: {
          if ("layout/activity_watermark_0".equals(tag)) {
            return new ActivityWatermarkBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_watermark is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBPAGE: {
          if ("layout/activity_web_page_0".equals(tag)) {
            return new ActivityWebPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWXENTRY: {
          if ("layout/activity_wxentry_0".equals(tag)) {
            return new ActivityWxentryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wxentry is invalid. Received: " + tag);
        }
        // From here on the cases cover layouts that do not start with activity_, in the same
        // alphabetical order as their constants.
        case  LAYOUT_ADDSERVICEDIALOGLAYOUT: {
          if ("layout/add_service_dialog_layout_0".equals(tag)) {
            return new AddServiceDialogLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for add_service_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_APPLYITEMLAYOUT: {
          if ("layout/apply_item_layout_0".equals(tag)) {
            return new ApplyItemLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for apply_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BATCHDOWNLOADITEM: {
          if ("layout/batch_download_item_0".equals(tag)) {
            return new BatchDownloadItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for batch_download_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CATALOGUEITEM: {
          if ("layout/catalogue_item_0".equals(tag)) {
            return new CatalogueItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for catalogue_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COLLEGEDETAILSVIDEOITEM: {
          if ("layout/college_details_video_item_0".equals(tag)) {
            return new CollegeDetailsVideoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for college_details_video_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COLLEGEITEM: {
          if ("layout/college_item_0".equals(tag)) {
            return new CollegeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for college_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CURRICULUNITEM: {
          if ("layout/curriculun_item_0".equals(tag)) {
            return new CurriculunItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for curriculun_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMTAB: {
          if ("layout/custom_tab_0".equals(tag)) {
            return new CustomTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGACTIVIATION: {
          if ("layout/dialog_activiation_0".equals(tag)) {
            return new DialogActiviationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_activiation is invalid. Received: " + tag);
        }
        // The fragment_ layouts, indices 34 to 43, are matched the same way as the activity
        // layouts; nothing in the switch treats fragments differently.
        case  LAYOUT_FRAGMENTBLANK: {
          if ("layout/fragment_blank_0".equals(tag)) {
            return new FragmentBlankBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLEGE: {
          if ("layout/fragment_college_0".equals(tag)) {
            return new FragmentCollegeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_college is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLEGEDATA: {
          if ("layout/fragment_college_data_0".equals(tag)) {
            return new FragmentCollegeDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_college_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEDATA: {
          if ("layout/fragment_home_data_0".equals(tag)) {
            return new FragmentHomeDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSOURCEMATERIAL: {
          if ("layout/fragment_source_material_0".equals(tag)) {
            return new FragmentSourceMaterialBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_source_material is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSOURCEMATERIALDATA: {
          if ("layout/fragment_source_material_data_0".equals(tag)) {
            return new FragmentSourceMaterialDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_source_material_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWATERMARK: {
          if ("layout/fragment_watermark_0".equals(tag)) {
            return new FragmentWatermarkBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_watermark is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODSITEM: {
          if ("layout/goods_item_0".equals(tag)) {
            return new GoodsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEDATAITEM: {
          if ("layout/home_data_item_0".equals(tag)) {
            return new HomeDataItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_data_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMERVCONTENTITEM: {
          if ("layout/home_rv_content_item_0".equals(tag)) {
            return new HomeRvContentItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_rv_content_item is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGEITEM: {
          if ("layout/image_item_0".equals(tag)) {
            return new ImageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for image_item is invalid. Received: " + tag);
        }
        case  LAYOUT_IMGITEMLAYOUT: {
          if ("layout/img_item_layout_0".equals(tag)) {
            return new ImgItemLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for img_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SOURCEMATERIALITEM: {
          if ("layout/source_material_item_0".equals(tag)) {
            return new SourceMaterialItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for source_material_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLELAYOUT: {
          if ("layout/title_layout_0".equals(tag)) {
            return new TitleLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for title_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPDIALOGLAYOUT: {
          if ("layout/vip_dialog_layout_0".equals(tag)) {
            return new VipDialogLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WATERMARKMOREITEM: {
          if ("layout/water_mark_more_item_0".equals(tag)) {
            return new WaterMarkMoreItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for water_mark_more_item is invalid. Received: " + tag);
        }
        // This is the last case, index 53. A new layout needs its own case added in the same form,
        // or its index would fall out of the switch and return null despite being in the lookup
        // table.
        case  LAYOUT_WECHARPAYLAYOUT: {
          if ("layout/wechar_pay_layout_0".equals(tag)) {
            return new WecharPayLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wechar_pay_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local index is 0, that is, when layoutId is not one of the 53 layouts
    // registered above.
    return null;
  }

  /**
   * Handles a layout given as several root views. An empty or missing array returns null. A known
   * layout still requires a tag on its first view, but no layout here is built from several views,
   * so every call that passes the tag check returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This guard runs before the lookup, so views[0] below is only read when the array has at
    // least one element.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view method: an id not registered here gives 0, and the tag
    // check is skipped.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is examined; the remaining views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, whether the id is unknown or known.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: it turns a layout tag string into the layout
   * resource id through InnerLayoutIdLookup.sKeys. Because the keys there are exactly the strings
   * the switch compares against, a tag accepted by getDataBinder always maps back to the resource
   * id that selects that same case.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map. 0 is the value the Android resource system
    // reserves for "no resource", so callers can tell it apart from any real layout id.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_home_0" gives R.layout.fragment_home, while
    // "layout/fragment_home_1" or "fragment_home" gives null, because the match is on the whole
    // string.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing: returning tmpVal directly for an unknown tag would
    // throw a NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name using InnerBrLookup. Ids 0 to 40 have names; any
   * other id, such as -1 or 41, gives null, because SparseArray.get returns null for an absent
   * key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Unlike getLayoutId, no default is substituted, so the null for an unknown id reaches the
    // caller as is.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers whose layouts and variable ids are looked up alongside this one. A
   * fresh list with new mapper instances is built on every call; nothing is cached here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 2 matches the two adds below, so the list does not grow while it is
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base adapters mapper from the data-binding library is listed first; the order of the
    // list is the order in which the two are added here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The second dependency is the mapper from the com.king.frame.mvvmframe package, named by its
    // full path because its simple name is the same as this class's.
    result.add(new com.king.frame.mvvmframe.DataBinderMapperImpl());
    return result;
  }

  // Maps binding variable ids to their names.
  public static class InnerBrLookup {
    /**
     * Holds 41 names, keyed by ids 0 to 40 with no gaps, so the capacity given here equals the
     * number of puts below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(41);

    static {
      // Id 0 is "_all", which sorts first. The remaining names take ids 1 to 40 in alphabetical
      // order, so adding a variable in the middle renumbers every name after it.
      sKeys.put(0, "_all");
      // For example, convertBrIdToString(1) returns "actualPrice" and convertBrIdToString(40)
      // returns "vipType".
      sKeys.put(1, "actualPrice");
      sKeys.put(2, "appName");
      sKeys.put(3, "appSize");
      sKeys.put(4, "applyVm");
      sKeys.put(5, "cacheSize");
      sKeys.put(6, "chapterName");
      sKeys.put(7, "clickevent");
      sKeys.put(8, "content");
      sKeys.put(9, "data");
      sKeys.put(10, "details");
      sKeys.put(11, "downLoadTv");
      sKeys.put(12, "goodSubTitle");
      sKeys.put(13, "goodTitle");
      sKeys.put(14, "goodsBriefIntroduction");
      sKeys.put(15, "goodsOriginalPrice");
      sKeys.put(16, "goodsPrice");
      sKeys.put(17, "goodsTitle");
      sKeys.put(18, "newMd5");
      sKeys.put(19, "nickCode");
      sKeys.put(20, "nickName");
      sKeys.put(21, "oldMd5");
      sKeys.put(22, "originalPrice");
      sKeys.put(23, "paymentSuccessFul");
      sKeys.put(24, "price");
      sKeys.put(25, "purchaseRate");
      sKeys.put(26, "quantity");
      sKeys.put(27, "subtitle");
      sKeys.put(28, "subtotal");
      sKeys.put(29, "tipsContent");
      sKeys.put(30, "title");
      sKeys.put(31, "titleName");
      sKeys.put(32, "userName");
      sKeys.put(33, "versionNumber");
      sKeys.put(34, "videoName");
      sKeys.put(35, "videoTitle");
      sKeys.put(36, "vipName");
      sKeys.put(37, "vipPrice");
      sKeys.put(38, "vipSate");
      sKeys.put(39, "vipTips");
      // This is the last entry. An id above 40 has no entry and falls to the null default of
      // SparseArray.get.
      sKeys.put(40, "vipType");
    }

    /**
     * The private constructor stops instances from being created; the class is only a holder for
     * the static sKeys table.
     */
    private InnerBrLookup() {}
  }

  // Maps layout tags to layout resource ids.
  public static class InnerLayoutIdLookup {
    /**
     * Keys are the full tag strings, and values are the R.layout ids that
     * INTERNAL_LAYOUT_ID_LOOKUP maps to local indices. Reading the two tables in turn takes a tag
     * to its switch case. For example, "layout/activity_sear_0" gives R.layout.activity_sear,
     * which gives index 18.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(53);

    static {
      // Each key has to be the exact string tested in the matching case of getDataBinder. If one
      // side changed without the other, getLayoutId would still return an id whose case then
      // rejects the tag.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_agreement_0", R.layout.activity_agreement);
      sKeys.put("layout/activity_batch_down_load_0", R.layout.activity_batch_down_load);
      sKeys.put("layout/activity_batch_parsing_0", R.layout.activity_batch_parsing);
      sKeys.put("layout/activity_college_details_0", R.layout.activity_college_details);
      sKeys.put("layout/activity_course_0", R.layout.activity_course);
      sKeys.put("layout/activity_curriculum_0", R.layout.activity_curriculum);
      sKeys.put("layout/activity_guidepage_0", R.layout.activity_guidepage);
      sKeys.put("layout/activity_home_video_0", R.layout.activity_home_video);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_md5_extraction_0", R.layout.activity_md5_extraction);
      sKeys.put("layout/activity_member_0", R.layout.activity_member);
      sKeys.put("layout/activity_more_equity_0", R.layout.activity_more_equity);
      sKeys.put("layout/activity_no_water_video_0", R.layout.activity_no_water_video);
      sKeys.put("layout/activity_order_details_0", R.layout.activity_order_details);
      sKeys.put("layout/activity_payment_successful_0", R.layout.activity_payment_successful);
      sKeys.put("layout/activity_sear_0", R.layout.activity_sear);
      sKeys.put("layout/activity_seckill_0", R.layout.activity_seckill);
      sKeys.put("layout/activity_service_0", R.layout.activity_service);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_watermark_0", R.layout.activity_watermark);
      sKeys.put("layout/activity_web_page_0", R.layout.activity_web_page);
      sKeys.put("layout/activity_wxentry_0", R.layout.activity_wxentry);
      sKeys.put("layout/add_service_dialog_layout_0", R.layout.add_service_dialog_layout);
      sKeys.put("layout/apply_item_layout_0", R.layout.apply_item_layout);
      sKeys.put("layout/batch_download_item_0", R.layout.batch_download_item);
      sKeys.put("layout/catalogue_item_0", R.layout.catalogue_item);
      sKeys.put("layout/college_details_video_item_0", R.layout.college_details_video_item);
      sKeys.put("layout/college_item_0", R.layout.college_item);
      sKeys.put("layout/curriculun_item_0", R.layout.curriculun_item);
      sKeys.put("layout/custom_tab_0", R.layout.custom_tab);
      sKeys.put("layout/dialog_activiation_0", R.layout.dialog_activiation);
      sKeys.put("layout/fragment_blank_0", R.layout.fragment_blank);
      sKeys.put("layout/fragment_college_0", R.layout.fragment_college);
      sKeys.put("layout/fragment_college_data_0", R.layout.fragment_college_data);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_data_0", R.layout.fragment_home_data);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_source_material_0", R.layout.fragment_source_material);
      sKeys.put("layout/fragment_source_material_data_0", R.layout.fragment_source_material_data);
      sKeys.put("layout/fragment_watermark_0", R.layout.fragment_watermark);
      sKeys.put("layout/goods_item_0", R.layout.goods_item);
      sKeys.put("layout/home_data_item_0", R.layout.home_data_item);
      sKeys.put("layout/home_rv_content_item_0", R.layout.home_rv_content_item);
      sKeys.put("layout/image_item_0", R.layout.image_item);
      sKeys.put("layout/img_item_layout_0", R.layout.img_item_layout);
      sKeys.put("layout/source_material_item_0", R.layout.source_material_item);
      sKeys.put("layout/title_layout_0", R.layout.title_layout);
      sKeys.put("layout/vip_dialog_layout_0", R.layout.vip_dialog_layout);
      sKeys.put("layout/water_mark_more_item_0", R.layout.water_mark_more_item);
      // After this put the map holds 53 entries, one per layout, the same set as
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/wechar_pay_layout_0", R.layout.wechar_pay_layout);
    }

    /**
     * Like InnerBrLookup, this class cannot be instantiated and is only reached through its static
     * sKeys field.
     */
    private InnerLayoutIdLookup() {}
  }
}

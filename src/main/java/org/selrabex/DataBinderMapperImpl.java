/*
 * Maps layout resources to their binding classes and maps binding property ids to names. A layout
 * resource id is first turned into a local case number by a sparse lookup. The root view's tag
 * string then picks which binding class is built, so the layout id and the tag must agree. The
 * portrait and landscape variants of fragment_login and login_landing_fragment share one layout id
 * and differ only by tag. getLayoutId goes the other way, turning a tag into the layout id that
 * getDataBinder expects, while convertBrIdToString and collectDependencies expose a fixed
 * id-to-name table and two further mappers.
 */
package org.selrabex;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.selrabex.databinding.AudioLiveViewBindingImpl;
import org.selrabex.databinding.AudioScheduleItemBindingImpl;
import org.selrabex.databinding.AudioScheduleViewBindingImpl;
import org.selrabex.databinding.BiographyViewBindingImpl;
import org.selrabex.databinding.BroadcastCastMemberItemBindingImpl;
import org.selrabex.databinding.CarouselCardBindingImpl;
import org.selrabex.databinding.CarouselViewBindingImpl;
import org.selrabex.databinding.CastmemberCardBindingImpl;
import org.selrabex.databinding.DownloadActionDialogBindingImpl;
import org.selrabex.databinding.DownloadViewBindingImpl;
import org.selrabex.databinding.EditorialViewBindingImpl;
import org.selrabex.databinding.FavoritesItemBindingImpl;
import org.selrabex.databinding.FavoritesScreenBindingImpl;
import org.selrabex.databinding.FooterMenuItemBindingImpl;
import org.selrabex.databinding.FragmentFilterSelectionBindingImpl;
import org.selrabex.databinding.FragmentInfoBindingImpl;
import org.selrabex.databinding.FragmentLoginBindingImpl;
import org.selrabex.databinding.FragmentLoginBindingLandImpl;
import org.selrabex.databinding.FragmentPerformancesBindingImpl;
import org.selrabex.databinding.FragmentSearchBindingImpl;
import org.selrabex.databinding.HeroSlideBindingImpl;
import org.selrabex.databinding.HeroViewBindingImpl;
import org.selrabex.databinding.InfoLoggedInBindingImpl;
import org.selrabex.databinding.InfoLoggedOutBindingImpl;
import org.selrabex.databinding.LoginLandingFragmentBindingImpl;
import org.selrabex.databinding.LoginLandingFragmentBindingLandImpl;
import org.selrabex.databinding.OfflineAccessBindingImpl;
import org.selrabex.databinding.OfflineAccessItemBindingImpl;
import org.selrabex.databinding.PerformancesCardBindingImpl;
import org.selrabex.databinding.RemoveDialogBindingImpl;
import org.selrabex.databinding.SearchResultsBindingImpl;
import org.selrabex.databinding.ServiceMessageBannerBindingImpl;
import org.selrabex.databinding.SimuliveScheduleItemBindingImpl;
import org.selrabex.databinding.SimuliveScheduleViewBindingImpl;
import org.selrabex.databinding.SimuliveViewBindingImpl;
import org.selrabex.databinding.ToolbarBindingImpl;
import org.selrabex.databinding.TrackListItemBindingImpl;
import org.selrabex.databinding.VideoDetailBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local case numbers for the switch in getDataBinder, assigned 1 to 36 in alphabetical order
     * of layout name. They must stay distinct and above zero, because SparseIntArray.get returns 0
     * for an absent key and getDataBinder reads 0 as a layout this mapper does not handle.
     */
    private static final int LAYOUT_AUDIOLIVEVIEW = 1;
    private static final int LAYOUT_AUDIOSCHEDULEITEM = 2;
    private static final int LAYOUT_AUDIOSCHEDULEVIEW = 3;
    private static final int LAYOUT_BIOGRAPHYVIEW = 4;
    private static final int LAYOUT_BROADCASTCASTMEMBERITEM = 5;
    private static final int LAYOUT_CAROUSELCARD = 6;
    private static final int LAYOUT_CAROUSELVIEW = 7;
    private static final int LAYOUT_CASTMEMBERCARD = 8;
    private static final int LAYOUT_DOWNLOADACTIONDIALOG = 9;
    private static final int LAYOUT_DOWNLOADVIEW = 10;
    private static final int LAYOUT_EDITORIALVIEW = 11;
    private static final int LAYOUT_FAVORITESITEM = 12;
    private static final int LAYOUT_FAVORITESSCREEN = 13;
    private static final int LAYOUT_FOOTERMENUITEM = 14;
    private static final int LAYOUT_FRAGMENTFILTERSELECTION = 15;
    private static final int LAYOUT_FRAGMENTINFO = 16;
    private static final int LAYOUT_FRAGMENTLOGIN = 17;
    private static final int LAYOUT_FRAGMENTPERFORMANCES = 18;
    private static final int LAYOUT_FRAGMENTSEARCH = 19;
    private static final int LAYOUT_HEROSLIDE = 20;
    private static final int LAYOUT_HEROVIEW = 21;
    private static final int LAYOUT_INFOLOGGEDIN = 22;
    private static final int LAYOUT_INFOLOGGEDOUT = 23;
    private static final int LAYOUT_LOGINLANDINGFRAGMENT = 24;
    private static final int LAYOUT_OFFLINEACCESS = 25;
    private static final int LAYOUT_OFFLINEACCESSITEM = 26;
    private static final int LAYOUT_PERFORMANCESCARD = 27;
    private static final int LAYOUT_REMOVEDIALOG = 28;
    private static final int LAYOUT_SEARCHRESULTS = 29;
    private static final int LAYOUT_SERVICEMESSAGEBANNER = 30;
    private static final int LAYOUT_SIMULIVESCHEDULEITEM = 31;
    private static final int LAYOUT_SIMULIVESCHEDULEVIEW = 32;
    private static final int LAYOUT_SIMULIVEVIEW = 33;
    private static final int LAYOUT_TOOLBAR = 34;
    private static final int LAYOUT_TRACKLISTITEM = 35;
    private static final int LAYOUT_VIDEODETAIL = 36;
    /**
     * Turns R.layout resource ids into the local case numbers above. The initial capacity of 36
     * matches the 36 entries put below, one per layout, with the landscape variants sharing their
     * portrait layout's id.
     */
    private static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(36);
    static {
        // Filled once when the class initializes, before any getDataBinder call can read it. Each
        // layout appears once here, so a landscape variant has no entry of its own and is told
        // apart later by its view tag.
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.selrabex.R.layout.audio_live_view, LAYOUT_AUDIOLIVEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.selrabex.R.layout.audio_schedule_item, LAYOUT_AUDIOSCHEDULEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.selrabex.R.layout.audio_schedule_view, LAYOUT_AUDIOSCHEDULEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.selrabex.R.layout.biography_view, LAYOUT_BIOGRAPHYVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.selrabex.R.layout.broadcast_cast_member_item, LAYOUT_BROADCASTCASTMEMBERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.selrabex.R.layout.carousel_card, LAYOUT_CAROUSELCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.selrabex.R.layout.carousel_view, LAYOUT_CAROUSELVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.selrabex.R.layout.castmember_card, LAYOUT_CASTMEMBERCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.selrabex.R.layout.download_action_dialog, LAYOUT_DOWNLOADACTIONDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.selrabex.R.layout.download_view, LAYOUT_DOWNLOADVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.selrabex.R.layout.editorial_view, LAYOUT_EDITORIALVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.selrabex.R.layout.favorites_item, LAYOUT_FAVORITESITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.selrabex.R.layout.favorites_screen, LAYOUT_FAVORITESSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.selrabex.R.layout.footer_menu_item, LAYOUT_FOOTERMENUITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.selrabex.R.layout.fragment_filter_selection, LAYOUT_FRAGMENTFILTERSELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.selrabex.R.layout.fragment_info, LAYOUT_FRAGMENTINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.selrabex.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.selrabex.R.layout.fragment_performances, LAYOUT_FRAGMENTPERFORMANCES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.selrabex.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.selrabex.R.layout.hero_slide, LAYOUT_HEROSLIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.selrabex.R.layout.hero_view, LAYOUT_HEROVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.selrabex.R.layout.info_logged_in, LAYOUT_INFOLOGGEDIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.selrabex.R.layout.info_logged_out, LAYOUT_INFOLOGGEDOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.selrabex.R.layout.login_landing_fragment, LAYOUT_LOGINLANDINGFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.selrabex.R.layout.offline_access, LAYOUT_OFFLINEACCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.selrabex.R.layout.offline_access_item, LAYOUT_OFFLINEACCESSITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.selrabex.R.layout.performances_card, LAYOUT_PERFORMANCESCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.selrabex.R.layout.remove_dialog, LAYOUT_REMOVEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.selrabex.R.layout.search_results, LAYOUT_SEARCHRESULTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.selrabex.R.layout.service_message_banner, LAYOUT_SERVICEMESSAGEBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.selrabex.R.layout.simulive_schedule_item, LAYOUT_SIMULIVESCHEDULEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.selrabex.R.layout.simulive_schedule_view, LAYOUT_SIMULIVESCHEDULEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.selrabex.R.layout.simulive_view, LAYOUT_SIMULIVEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.selrabex.R.layout.toolbar, LAYOUT_TOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.selrabex.R.layout.track_list_item, LAYOUT_TRACKLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(org.selrabex.R.layout.video_detail, LAYOUT_VIDEODETAIL);
    }
    /**
     * Builds the binding for a single-root layout: the layout id picks a case, then the exact tag
     * string on the root view picks the binding class. Returns null when the layout id is not in
     * the lookup, throws RuntimeException when the view has no tag, and throws
     * IllegalArgumentException when the tag matches no variant of a known layout. Example:
     * R.layout.toolbar gives case 34, and the tag "layout/toolbar_0" yields a ToolbarBindingImpl.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layout id yields 0 from the sparse lookup, which skips straight to the final
        // return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for known layouts, so an untagged view of an unknown layout
            // gets null rather than an exception.
            final Object tag = view.getTag();
            if(tag == null) {
                // A layout this mapper owns must carry its tag on the root view; without one no
                // binding class can be chosen, so the call fails rather than picking a default.
                throw new RuntimeException("view must have a tag");
            }
            // Every arm either returns a binding or throws, and there is an arm for each value 1
            // to 36 the lookup can produce, so control never leaves this switch normally.
            switch(localizedLayoutId) {
                // Each single-variant arm accepts exactly one tag: the layout name with the prefix
                // layout/ and the suffix _0.
                case  LAYOUT_AUDIOLIVEVIEW: {
                    // equals is called on the string constant, so a tag that is not a String fails
                    // the match and reaches the throw instead of causing a ClassCastException.
                    if ("layout/audio_live_view_0".equals(tag)) {
                        return new AudioLiveViewBindingImpl(component, view);
                    }
                    // The received tag goes into the message so that a mismatch between layout and
                    // tag can be traced to the view that carried it.
                    throw new IllegalArgumentException("The tag for audio_live_view is invalid. Received: " + tag);
                }
                case  LAYOUT_AUDIOSCHEDULEITEM: {
                    if ("layout/audio_schedule_item_0".equals(tag)) {
                        return new AudioScheduleItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for audio_schedule_item is invalid. Received: " + tag);
                }
                case  LAYOUT_AUDIOSCHEDULEVIEW: {
                    if ("layout/audio_schedule_view_0".equals(tag)) {
                        return new AudioScheduleViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for audio_schedule_view is invalid. Received: " + tag);
                }
                case  LAYOUT_BIOGRAPHYVIEW: {
                    if ("layout/biography_view_0".equals(tag)) {
                        return new BiographyViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for biography_view is invalid. Received: " + tag);
                }
                case  LAYOUT_BROADCASTCASTMEMBERITEM: {
                    if ("layout/broadcast_cast_member_item_0".equals(tag)) {
                        return new BroadcastCastMemberItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for broadcast_cast_member_item is invalid. Received: " + tag);
                }
                case  LAYOUT_CAROUSELCARD: {
                    if ("layout/carousel_card_0".equals(tag)) {
                        return new CarouselCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for carousel_card is invalid. Received: " + tag);
                }
                case  LAYOUT_CAROUSELVIEW: {
                    if ("layout/carousel_view_0".equals(tag)) {
                        return new CarouselViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for carousel_view is invalid. Received: " + tag);
                }
                case  LAYOUT_CASTMEMBERCARD: {
                    if ("layout/castmember_card_0".equals(tag)) {
                        return new CastmemberCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for castmember_card is invalid. Received: " + tag);
                }
                case  LAYOUT_DOWNLOADACTIONDIALOG: {
                    if ("layout/download_action_dialog_0".equals(tag)) {
                        return new DownloadActionDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for download_action_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_DOWNLOADVIEW: {
                    if ("layout/download_view_0".equals(tag)) {
                        return new DownloadViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for download_view is invalid. Received: " + tag);
                }
                case  LAYOUT_EDITORIALVIEW: {
                    if ("layout/editorial_view_0".equals(tag)) {
                        return new EditorialViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for editorial_view is invalid. Received: " + tag);
                }
                case  LAYOUT_FAVORITESITEM: {
                    if ("layout/favorites_item_0".equals(tag)) {
                        return new FavoritesItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for favorites_item is invalid. Received: " + tag);
                }
                case  LAYOUT_FAVORITESSCREEN: {
                    if ("layout/favorites_screen_0".equals(tag)) {
                        return new FavoritesScreenBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for favorites_screen is invalid. Received: " + tag);
                }
                case  LAYOUT_FOOTERMENUITEM: {
                    if ("layout/footer_menu_item_0".equals(tag)) {
                        return new FooterMenuItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for footer_menu_item is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTFILTERSELECTION: {
                    if ("layout/fragment_filter_selection_0".equals(tag)) {
                        return new FragmentFilterSelectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_filter_selection is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTINFO: {
                    if ("layout/fragment_info_0".equals(tag)) {
                        return new FragmentInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_info is invalid. Received: " + tag);
                }
                // fragment_login has two resource variants that share one layout id; the tag
                // prefix, layout/ or layout-land/, decides which binding class wraps the view.
                case  LAYOUT_FRAGMENTLOGIN: {
                    if ("layout/fragment_login_0".equals(tag)) {
                        return new FragmentLoginBindingImpl(component, view);
                    }
                    // Example: a view tagged "layout-land/fragment_login_0" fails the first check
                    // and gets FragmentLoginBindingLandImpl here; any other tag falls through to
                    // the exception.
                    if ("layout-land/fragment_login_0".equals(tag)) {
                        return new FragmentLoginBindingLandImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPERFORMANCES: {
                    if ("layout/fragment_performances_0".equals(tag)) {
                        return new FragmentPerformancesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_performances is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSEARCH: {
                    if ("layout/fragment_search_0".equals(tag)) {
                        return new FragmentSearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
                }
                case  LAYOUT_HEROSLIDE: {
                    if ("layout/hero_slide_0".equals(tag)) {
                        return new HeroSlideBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for hero_slide is invalid. Received: " + tag);
                }
                case  LAYOUT_HEROVIEW: {
                    if ("layout/hero_view_0".equals(tag)) {
                        return new HeroViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for hero_view is invalid. Received: " + tag);
                }
                case  LAYOUT_INFOLOGGEDIN: {
                    if ("layout/info_logged_in_0".equals(tag)) {
                        return new InfoLoggedInBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for info_logged_in is invalid. Received: " + tag);
                }
                case  LAYOUT_INFOLOGGEDOUT: {
                    if ("layout/info_logged_out_0".equals(tag)) {
                        return new InfoLoggedOutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for info_logged_out is invalid. Received: " + tag);
                }
                // login_landing_fragment, like fragment_login, has a portrait and a landscape
                // binding that share this one case.
                case  LAYOUT_LOGINLANDINGFRAGMENT: {
                    // Here the landscape tag is tested before the portrait one. Both checks are
                    // exact matches on different strings, so at most one can succeed and the order
                    // does not change the result.
                    if ("layout-land/login_landing_fragment_0".equals(tag)) {
                        return new LoginLandingFragmentBindingLandImpl(component, view);
                    }
                    if ("layout/login_landing_fragment_0".equals(tag)) {
                        return new LoginLandingFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for login_landing_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_OFFLINEACCESS: {
                    if ("layout/offline_access_0".equals(tag)) {
                        return new OfflineAccessBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for offline_access is invalid. Received: " + tag);
                }
                case  LAYOUT_OFFLINEACCESSITEM: {
                    if ("layout/offline_access_item_0".equals(tag)) {
                        return new OfflineAccessItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for offline_access_item is invalid. Received: " + tag);
                }
                case  LAYOUT_PERFORMANCESCARD: {
                    if ("layout/performances_card_0".equals(tag)) {
                        return new PerformancesCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for performances_card is invalid. Received: " + tag);
                }
                case  LAYOUT_REMOVEDIALOG: {
                    if ("layout/remove_dialog_0".equals(tag)) {
                        return new RemoveDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for remove_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_SEARCHRESULTS: {
                    if ("layout/search_results_0".equals(tag)) {
                        return new SearchResultsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_results is invalid. Received: " + tag);
                }
                case  LAYOUT_SERVICEMESSAGEBANNER: {
                    if ("layout/service_message_banner_0".equals(tag)) {
                        return new ServiceMessageBannerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for service_message_banner is invalid. Received: " + tag);
                }
                case  LAYOUT_SIMULIVESCHEDULEITEM: {
                    if ("layout/simulive_schedule_item_0".equals(tag)) {
                        return new SimuliveScheduleItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for simulive_schedule_item is invalid. Received: " + tag);
                }
                case  LAYOUT_SIMULIVESCHEDULEVIEW: {
                    if ("layout/simulive_schedule_view_0".equals(tag)) {
                        return new SimuliveScheduleViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for simulive_schedule_view is invalid. Received: " + tag);
                }
                case  LAYOUT_SIMULIVEVIEW: {
                    if ("layout/simulive_view_0".equals(tag)) {
                        return new SimuliveViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for simulive_view is invalid. Received: " + tag);
                }
                case  LAYOUT_TOOLBAR: {
                    if ("layout/toolbar_0".equals(tag)) {
                        return new ToolbarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
                }
                case  LAYOUT_TRACKLISTITEM: {
                    if ("layout/track_list_item_0".equals(tag)) {
                        return new TrackListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for track_list_item is invalid. Received: " + tag);
                }
                // Adding a layout needs a new constant, a lookup entry, an arm here and a tag
                // entry in InnerLayoutIdLookup. Without the lookup entry or the arm the layout
                // returns null, and without the tag entry getLayoutId returns 0 for it.
                case  LAYOUT_VIDEODETAIL: {
                    if ("layout/video_detail_0".equals(tag)) {
                        return new VideoDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for video_detail is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP.
        return null;
    }

    /**
     * Variant that takes several root views for one layout. Null or empty input returns null
     * before any lookup; otherwise only the first view's tag is examined.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // Same narrowing as the single-view method: an unknown layout id returns null without
        // touching the views.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is inspected, so a missing tag on a later view goes unnoticed here.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The switch has no arms, so a known layout whose first view is tagged falls through
            // to return null. The method's only other outcome is the RuntimeException for an
            // untagged first view.
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a root view's tag to the layout resource id that getDataBinder takes.
     * Null and unknown tags both give 0, the same value the sparse lookup uses for a miss.
     */
    @Override
    public int getLayoutId(String tag) {
        // Handled up front; the map holds no null key, so the result would be 0 either way.
        if (tag == null) {
            return 0;
        }
        // The portrait and landscape tags of fragment_login and login_landing_fragment map to the
        // same id, so this direction cannot tell the variants apart. getDataBinder recovers the
        // variant from the tag again.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check guards the unboxing, since HashMap.get returns null for a missing key.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a binding property id into its name through InnerBrLookup. Ids 0 to 58 are defined,
     * and any other id gives null because SparseArray.get returns null for an absent key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // No default is supplied, so callers must handle null for ids outside 0 to 58.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Lists the two other mappers this one depends on, the base-adapter mapper and the offline SDK
     * package's mapper, because layouts and ids they own are not in this class's tables. Each call
     * builds a fresh list with two new instances.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The initial capacity of 2 matches the two mappers added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.brightcove.backer.bgs.offline.sdk.DataBinderMapperImpl());
        return result;
    }

    /**
     * The property-id-to-name table sits in its own nested class, so it is built when
     * convertBrIdToString first touches it rather than when the outer class loads.
     */
    private static class InnerBrLookup {
        /**
         * The capacity of 59 matches keys 0 through 58, which are dense with no gaps.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(59);

        static {
            // Id 0 is reserved for _all; ids 1 to 58 follow the alphabetical order of the property
            // names.
            sKeys.put(0, "_all");
            sKeys.put(1, "alphaState");
            sKeys.put(2, "audioRecyclerVisibility");
            sKeys.put(3, "backIconVisibility");
            sKeys.put(4, "buyTicketsVisibility");
            sKeys.put(5, "castIconVisibility");
            sKeys.put(6, "castMember");
            sKeys.put(7, "castVisibility");
            sKeys.put(8, "categoryTitleText");
            sKeys.put(9, "clearIconVisibility");
            sKeys.put(10, "clickableState");
            sKeys.put(11, "composerLast");
            sKeys.put(12, "composerText");
            sKeys.put(13, "composerVisibility");
            sKeys.put(14, "contentAdvisoryTextVisibility");
            sKeys.put(15, "countResults");
            sKeys.put(16, "downloadProgress");
            sKeys.put(17, "downloadSize");
            sKeys.put(18, "expandedVisibility");
            sKeys.put(19, "featuredArtistVisibility");
            sKeys.put(20, "fetArtist");
            sKeys.put(21, "fullSynopsisVisibility");
            sKeys.put(22, "hideShowFilter");
            sKeys.put(23, "icon");
            sKeys.put(24, "iconDrawable");
            sKeys.put(25, "imageURL");
            sKeys.put(26, "infoButtonText");
            sKeys.put(27, "infoIconVisibility");
            sKeys.put(28, "infoVisibility");
            sKeys.put(29, "librettistText");
            sKeys.put(30, "librettistVisibility");
            sKeys.put(31, "logInButtonVisibility");
            sKeys.put(32, "metadataVisibility");
            sKeys.put(33, "nameTextStyle");
            sKeys.put(34, "notAvailableTextVisibility");
            sKeys.put(35, "nowPlayingVisibility");
            sKeys.put(36, "peopleRecyclerVisibility");
            sKeys.put(37, "progressVisibility");
            sKeys.put(38, "quotedQueryText");
            sKeys.put(39, "resultsViewsVisibility");
            sKeys.put(40, "scheduleVisibility");
            sKeys.put(41, "seeAtMetText");
            sKeys.put(42, "seeAtMetVisibility");
            sKeys.put(43, "shopText");
            sKeys.put(44, "shopVisibility");
            sKeys.put(45, "shortCast");
            sKeys.put(46, "shortCastVisibility");
            sKeys.put(47, "showHideText");
            sKeys.put(48, "subHeader");
            sKeys.put(49, "subHeaderVisibility");
            sKeys.put(50, "subscribeButtonVisibility");
            sKeys.put(51, "synopsisText");
            sKeys.put(52, "synopsisVisibility");
            sKeys.put(53, "titleVisibility");
            sKeys.put(54, "toolbarVisibility");
            sKeys.put(55, "trackListVisibility");
            sKeys.put(56, "upNextSectionVisibility");
            sKeys.put(57, "videoRecyclerVisibility");
            // The highest id; a property id above 58 has no name here.
            sKeys.put(58, "viewModel");
        }
    }

    /**
     * The tag-to-layout-id table behind getLayoutId, also in a nested class so it is built on
     * first use.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Holds 38 entries: one tag per layout plus the two landscape tags.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(38);

        static {
            // Tags have the form layout/<name>_0, the same strings getDataBinder compares against,
            // so the two tables must be changed together.
            sKeys.put("layout/audio_live_view_0", org.selrabex.R.layout.audio_live_view);
            sKeys.put("layout/audio_schedule_item_0", org.selrabex.R.layout.audio_schedule_item);
            sKeys.put("layout/audio_schedule_view_0", org.selrabex.R.layout.audio_schedule_view);
            sKeys.put("layout/biography_view_0", org.selrabex.R.layout.biography_view);
            sKeys.put("layout/broadcast_cast_member_item_0", org.selrabex.R.layout.broadcast_cast_member_item);
            sKeys.put("layout/carousel_card_0", org.selrabex.R.layout.carousel_card);
            sKeys.put("layout/carousel_view_0", org.selrabex.R.layout.carousel_view);
            sKeys.put("layout/castmember_card_0", org.selrabex.R.layout.castmember_card);
            sKeys.put("layout/download_action_dialog_0", org.selrabex.R.layout.download_action_dialog);
            sKeys.put("layout/download_view_0", org.selrabex.R.layout.download_view);
            sKeys.put("layout/editorial_view_0", org.selrabex.R.layout.editorial_view);
            sKeys.put("layout/favorites_item_0", org.selrabex.R.layout.favorites_item);
            sKeys.put("layout/favorites_screen_0", org.selrabex.R.layout.favorites_screen);
            sKeys.put("layout/footer_menu_item_0", org.selrabex.R.layout.footer_menu_item);
            sKeys.put("layout/fragment_filter_selection_0", org.selrabex.R.layout.fragment_filter_selection);
            sKeys.put("layout/fragment_info_0", org.selrabex.R.layout.fragment_info);
            sKeys.put("layout/fragment_login_0", org.selrabex.R.layout.fragment_login);
            // Second key for the same layout id; this is why the map holds 38 entries for 36
            // layouts.
            sKeys.put("layout-land/fragment_login_0", org.selrabex.R.layout.fragment_login);
            sKeys.put("layout/fragment_performances_0", org.selrabex.R.layout.fragment_performances);
            sKeys.put("layout/fragment_search_0", org.selrabex.R.layout.fragment_search);
            sKeys.put("layout/hero_slide_0", org.selrabex.R.layout.hero_slide);
            sKeys.put("layout/hero_view_0", org.selrabex.R.layout.hero_view);
            sKeys.put("layout/info_logged_in_0", org.selrabex.R.layout.info_logged_in);
            sKeys.put("layout/info_logged_out_0", org.selrabex.R.layout.info_logged_out);
            // The landscape tag is inserted before the portrait one, as in getDataBinder.
            // Insertion order has no effect on a HashMap.
            sKeys.put("layout-land/login_landing_fragment_0", org.selrabex.R.layout.login_landing_fragment);
            sKeys.put("layout/login_landing_fragment_0", org.selrabex.R.layout.login_landing_fragment);
            sKeys.put("layout/offline_access_0", org.selrabex.R.layout.offline_access);
            sKeys.put("layout/offline_access_item_0", org.selrabex.R.layout.offline_access_item);
            sKeys.put("layout/performances_card_0", org.selrabex.R.layout.performances_card);
            sKeys.put("layout/remove_dialog_0", org.selrabex.R.layout.remove_dialog);
            sKeys.put("layout/search_results_0", org.selrabex.R.layout.search_results);
            sKeys.put("layout/service_message_banner_0", org.selrabex.R.layout.service_message_banner);
            sKeys.put("layout/simulive_schedule_item_0", org.selrabex.R.layout.simulive_schedule_item);
            sKeys.put("layout/simulive_schedule_view_0", org.selrabex.R.layout.simulive_schedule_view);
            sKeys.put("layout/simulive_view_0", org.selrabex.R.layout.simulive_view);
            sKeys.put("layout/toolbar_0", org.selrabex.R.layout.toolbar);
            sKeys.put("layout/track_list_item_0", org.selrabex.R.layout.track_list_item);
            // Last entry. Every tag in this table has a matching equals check in getDataBinder, so
            // a tag that getLayoutId accepts is also accepted when binding.
            sKeys.put("layout/video_detail_0", org.selrabex.R.layout.video_detail);
        }
    }
}

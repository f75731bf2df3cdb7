/*
 * Integer ids for the observable properties of the data-binding layer, which BaseDownloadViewModel
 * passes to notifyPropertyChanged so that only the views bound to that property are refreshed. The
 * ids run from 0 upward in alphabetical order of the property names after _all, so each name has
 * its own id.
 */
package com.brightcove.backer.bgs.offline.sdk;

public class BR {
  /**
   * Id 0 refreshes every bound property at once; BaseDownloadViewModel uses it after it loads a
   * stored download record, since then state, progress and size may all have changed.
   */
  public static final int _all = 0;
  
  public static final int alphaState = 1;
  
  public static final int audioRecyclerVisibility = 2;
  
  public static final int backIconVisibility = 3;
  
  public static final int buyTicketsVisibility = 4;
  
  public static final int castIconVisibility = 5;
  
  public static final int castMember = 6;
  
  public static final int castVisibility = 7;
  
  public static final int categoryTitleText = 8;
  
  public static final int clearIconVisibility = 9;
  
  public static final int clickableState = 10;
  
  public static final int composerLast = 11;
  
  public static final int composerText = 12;
  
  public static final int composerVisibility = 13;
  
  public static final int contentAdvisoryTextVisibility = 14;
  
  public static final int countResults = 15;
  
  /**
   * Sent on each matching download event so the bound progress value is read again from
   * getDownloadProgress.
   */
  public static final int downloadProgress = 16;
  
  /**
   * Sent only when a new positive size arrives, either from a download event or from the size
   * estimate.
   */
  public static final int downloadSize = 17;
  
  public static final int expandedVisibility = 18;
  
  public static final int featuredArtistVisibility = 19;
  
  public static final int fetArtist = 20;
  
  public static final int fullSynopsisVisibility = 21;
  
  public static final int hideShowFilter = 22;
  
  /**
   * Sent on every matching download event, because the icon depends only on downloadState.
   */
  public static final int icon = 23;
  
  public static final int iconDrawable = 24;
  
  public static final int imageURL = 25;
  
  public static final int infoButtonText = 26;
  
  public static final int infoIconVisibility = 27;
  
  public static final int infoVisibility = 28;
  
  public static final int librettistText = 29;
  
  public static final int librettistVisibility = 30;
  
  public static final int logInButtonVisibility = 31;
  
  public static final int metadataVisibility = 32;
  
  public static final int nameTextStyle = 33;
  
  public static final int notAvailableTextVisibility = 34;
  
  public static final int nowPlayingVisibility = 35;
  
  public static final int peopleRecyclerVisibility = 36;
  
  /**
   * Sent with icon on every matching download event, since both are derived from the same state.
   */
  public static final int progressVisibility = 37;
  
  public static final int quotedQueryText = 38;
  
  public static final int resultsViewsVisibility = 39;
  
  public static final int scheduleVisibility = 40;
  
  public static final int seeAtMetText = 41;
  
  public static final int seeAtMetVisibility = 42;
  
  public static final int shopText = 43;
  
  public static final int shopVisibility = 44;
  
  public static final int shortCast = 45;
  
  public static final int shortCastVisibility = 46;
  
  public static final int showHideText = 47;
  
  public static final int subHeader = 48;
  
  public static final int subHeaderVisibility = 49;
  
  public static final int subscribeButtonVisibility = 50;
  
  public static final int synopsisText = 51;
  
  public static final int synopsisVisibility = 52;
  
  public static final int titleVisibility = 53;
  
  public static final int toolbarVisibility = 54;
  
  public static final int trackListVisibility = 55;
  
  public static final int upNextSectionVisibility = 56;
  
  public static final int videoRecyclerVisibility = 57;
  
  /**
   * Id for the view model object itself, separate from its individual properties.
   */
  public static final int viewModel = 58;
}

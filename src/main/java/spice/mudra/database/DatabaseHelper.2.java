package spice.mudra.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.crashlytics.android.Crashlytics;
import java.util.ArrayList;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import spice.mudra.campaign.CAMPAIGN;
import spice.mudra.campaign.InCardPromotion;
import spice.mudra.campaign.LandingBanners;
import spice.mudra.campaign.Popup;
import spice.mudra.campaign.PostTransactionBanner;
import spice.mudra.campaign.ScrollBanners;
import spice.mudra.campaign.Splash;
import spice.mudra.campaign.Stripes;
import spice.mudra.campaign.Tile;

/**
 * This file shows part of the DatabaseHelper class. This part holds the methods that
 * insert BBPS mapping and category rows, campaign rows of each campaign type, and
 * notification rows into the local SQLite database.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Returns the new row id, or -1 if SQLite rejects the insert. Each call adds a row, and
     * nothing here stops the same state and district from being stored twice.
     */
    public long addBBPSMappingData(String stateName, String districtValue) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("stateName", stateName);
        values.put("districtValue", districtValue);



        return db.insert("bbps_mapping_table", null, values);
    }


    /**
     * Adds one biller category row keyed by category name, data type and city. It returns the new
     * row id, or -1 on failure.
     */
    public long addBBPSDataByStateCity(String categoryName, String categoryData, String categoryDataType, String categoryDataCity) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("category_name", categoryName);
        values.put("category_data", categoryData);
        values.put("category_data_type", categoryDataType);
        values.put("category_data_type_city", categoryDataCity);


        return db.insert("bbps_category_new_biller", null, values);
    }
    /**
     * Adds one category row to bbps_category_state_city and returns its row id, or -1 on failure.
     */
    public long addCategoryByStateCity(String categoryName, String categoryData) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("category_name", categoryName);
        values.put("category_data", categoryData);


        return db.insert("bbps_category_state_city", null, values);
    }

    /**
     * Stores one notification, including its notiType, in the notifications table. It returns the
     * new row id, or -1 on failure.
     */
    public long addNotifications(String notId, String message, String longDesc, String shortDesc, String flag, String timeStamp, String type, String title, String url, String packageName, String notiType) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("not_id", notId);
        values.put("message", message);
        values.put("long_desc", longDesc);
        values.put("short_desc", shortDesc);
        values.put("flag", flag);
        values.put("time_stamp", timeStamp);
        values.put("type", type);
        values.put("title", title);
        values.put("url", url);
        values.put("notiType", notiType);
        values.put("package_name", packageName);

        return db.insert("notifications", null, values);
    }

    /**
     * Writes to notification_aws with the same columns as addNotifications except notiType, which
     * is left out.
     */
    public long addNotificationsForAws(String notId, String message, String longDesc, String shortDesc, String flag, String timeStamp, String type, String title, String url, String packageName) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("not_id", notId);
        values.put("message", message);
        values.put("long_desc", longDesc);
        values.put("short_desc", shortDesc);
        values.put("flag", flag);
        values.put("time_stamp", timeStamp);
        values.put("type", type);
        values.put("title", title);
        values.put("url", url);
        values.put("package_name", packageName);

        return db.insert("notification_aws", null, values);
    }

    /**
     * Stores one campaign object in the table chosen by screenId. The object must be of the class
     * tied to that id: "1" Splash, "2" Stripes, "3" ScrollBanners, "4" Tile, "5" Popup, "6"
     * InCardPromotion, "7" CAMPAIGN, "8" LandingBanners, "9" PostTransactionBanner. It returns 0
     * when screenId is unknown, when the class does not match, when the database is not open, or
     * when an exception occurs. It returns -1 when SQLite rejects the insert, and the new row id
     * otherwise.
     */
    public long addCampaignData(String type, Object object, String screenId) {

        SQLiteDatabase db = this.getWritableDatabase();

        try {
            if (db.isOpen()) {

                ContentValues values = new ContentValues();
                values.put("table_campaign_type", type);

                // Switching on a String throws NullPointerException for a null screenId. The catch
                // below logs it and 0 is returned.
                switch (screenId) {
                    case "1":
                        if (object instanceof Splash) {
                            Splash splash = (Splash) object;
                            values.put("table_campaign_id", splash.getCampaignId());
                            values.put("table_campaign_name", splash.getCampaignName());
                            values.put("table_campaign_timer", splash.getTimer());
                            values.put("table_campaign_visibility", splash.getVisibility_no());
                            values.put("table_campaign_visibility_local", splash.getVisibilityNoLocal());
                            values.put("table_campaign_image", splash.getImageUrl());

                            return db.insert("table_splash_data_campaign", null, values);
                        }
                        // A class mismatch falls through to the final return 0 with nothing
                        // written, and no error is logged.
                        break;
                    case "3":
                        if (object instanceof ScrollBanners) {
                            ScrollBanners scrollBanners = (ScrollBanners) object;
                            values.put("table_campaign_id", scrollBanners.getCampaignId());
                            values.put("table_campaign_name", scrollBanners.getCampaignName());
                            values.put("table_campaign_small_banner", scrollBanners.getSmallBanner());
                            values.put("table_campaign_large_banner", scrollBanners.getLargeBanner());
                            values.put("table_campaign_action", scrollBanners.getAction());
                            values.put("table_campaign_threshold", scrollBanners.isThresholdCompleted());
                            values.put("table_campaign_visibility", scrollBanners.getVisibilityNo());
                            values.put("table_campaign_visibility_local", scrollBanners.getVisibilityNoLocal());
                            values.put("table_campaign_service_detail", scrollBanners.getServiceDetails());

                            return db.insert("table_scrollbanner_campaign", null, values);
                        }
                        break;
                    case "2":
                        if (object instanceof Stripes) {
                            Stripes stripes = (Stripes) object;
                            values.put("table_campaign_id", stripes.getCampaignId());
                            values.put("table_campaign_name", stripes.getCampaignName());
                            values.put("table_campaign_anim_count", stripes.getAnimCount());
                            values.put("table_campaign_anim_enable", stripes.getDsAnimEnable());
                            values.put("table_campaign_title", stripes.getStripeTitle());
                            values.put("table_campaign_sub_title", stripes.getSubTitle());
                            values.put("table_campaign_threshold", stripes.isThresholdCompleted());
                            values.put("table_campaign_banner_text", stripes.getBannerText());
                            values.put("table_campaign_large_banner", stripes.getLargeBanner());
                            values.put("table_campaign_action", stripes.getAction());
                            values.put("table_campaign_icon", stripes.getIcon());
                            values.put("table_campaign_bg_text_clr", stripes.getBadgeTxtColor());
                            values.put("table_campaign_bg_clr", stripes.getBadgeBgColor());
                            values.put("table_campaign_visibility", stripes.getVisibilityNo());
                            values.put("table_campaign_visibility_local", stripes.getVisibilityNoLocal());
                            values.put("table_campaign_service_detail", stripes.getServiceDetails());

                            return db.insert("table_stripe_campaign", null, values);
                        }
                        break;
                    case "6":
                        if (object instanceof InCardPromotion) {
                            InCardPromotion promotion = (InCardPromotion) object;
                            values.put("table_campaign_id", promotion.getCampaignId());
                            values.put("table_campaign_name", promotion.getCampaignName());
                            values.put("table_campaign_title", promotion.getText());
                            values.put("table_campaign_action", promotion.getAction());
                            values.put("table_campaign_category", promotion.getCategory());
                            values.put("table_campaign_icon", promotion.getIcon());
                            values.put("table_campaign_threshold", promotion.isThresholdCompleted());
                            values.put("table_campaign_bg_clr", promotion.getBgColor());
                            values.put("table_campaign_large_banner", promotion.getLargeBanner());
                            values.put("table_campaign_visibility", promotion.getVisibilityNo());
                            values.put("table_campaign_visibility_local", promotion.getVisibilityNoLocal());
                            values.put("table_campaign_service_detail", promotion.getServiceDetails());

                            return db.insert("table_promotion_campaign", null, values);
                        }
                        break;
                    case "5":
                        if (object instanceof Popup) {
                            Popup popup = (Popup) object;
                            values.put("table_campaign_id", popup.getCampaignId());
                            values.put("table_campaign_name", popup.getCampaignName());
                            values.put("table_campaign_title", popup.getTitle());
                            values.put("table_campaign_desc", popup.getDescription());
                            values.put("table_campaign_action", popup.getAction());
                            values.put("table_campaign_image", popup.getImageUrl());
                            values.put("table_campaign_button_text", popup.getBtnTxt());
                            values.put("table_campaign_diaplay_type", popup.getDisplayType());
                            values.put("table_campaign_diaplay_date", popup.getDateToDisplay());
                            values.put("table_campaign_is_visible", popup.isVisible());
                            values.put("table_campaign_need_show", popup.getNeedToShow());
                            values.put("table_campaign_already_show", popup.isAlreadyShown());
                            values.put("table_campaign_large_banner", popup.getLargeBanner());
                            values.put("table_campaign_visibility", popup.getVisibilityNo());
                            values.put("table_campaign_visibility_local", popup.getVisibilityNoLocal());
                            values.put("table_campaign_service_detail", popup.getServiceDetails());

                            return db.insert("table_popup_campaign", null, values);
                        }
                        break;
                    case "9":
                        if (object instanceof PostTransactionBanner) {
                            PostTransactionBanner transactionBanner = (PostTransactionBanner) object;
                            values.put("table_campaign_id", transactionBanner.getCampaignId());
                            values.put("table_campaign_name", transactionBanner.getCampaignName());
                            values.put("table_campaign_small_banner", transactionBanner.getSmallBanner());
                            values.put("table_campaign_action", transactionBanner.getAction());
                            values.put("table_campaign_threshold", transactionBanner.isThresholdCompleted());
                            values.put("table_campaign_large_banner", transactionBanner.getLargeBanner());
                            values.put("table_campaign_visibility", transactionBanner.getVisibilityNo());
                            values.put("table_campaign_visibility_local", transactionBanner.getVisibilityNoLocal());
                            values.put("table_campaign_service_detail", transactionBanner.getServiceDetails());

                            return db.insert("table_transaction_banner_campaigns", null, values);
                        }
                        break;
                    case "8":
                        if (object instanceof LandingBanners) {
                            LandingBanners landingBanners = (LandingBanners) object;
                            values.put("table_campaign_id", landingBanners.getCampaignId());
                            values.put("table_campaign_name", landingBanners.getCampaignName());
                            values.put("table_campaign_small_banner", landingBanners.getSmallBanner());
                            values.put("table_campaign_action", landingBanners.getAction());
                            values.put("table_campaign_banner_text", landingBanners.getBannerText());
                            values.put("table_campaign_button_text", landingBanners.getButtonText());
                            values.put("table_campaign_button_clr", landingBanners.getButtonColor());
                            values.put("table_campaign_threshold", landingBanners.isThresholdCompleted());
                            values.put("table_campaign_bg_clr", landingBanners.getBgColor());
                            values.put("table_campaign_bg_text_clr", landingBanners.getTxtColor());
                            values.put("table_campaign_large_banner", landingBanners.getLargeBanner());
                            values.put("table_campaign_visibility", landingBanners.getVisibilityNo());
                            values.put("table_campaign_visibility_local", landingBanners.getVisibilityNoLocal());
                            values.put("table_campaign_service_detail", landingBanners.getServiceDetails());

                            return db.insert("table_landing_banners_campaigns", null, values);
                        }
                        break;
                    case "4":
                        if (object instanceof Tile) {
                            Tile tile = (Tile) object;
                            values.put("table_campaign_id", tile.getCampaignId());
                            values.put("table_campaign_name", tile.getCampaignName());
                            values.put("table_campaign_badge", tile.getBadge());
                            values.put("table_campaign_anim_enable", tile.isAnim());
                            values.put("table_campaign_tooltip", tile.getTooltip());
                            values.put("table_campaign_tooltip_visibility", tile.getTooltipVisiblity());
                            values.put("table_campaign_beaicon_visibility", tile.getBeaconVisiblity());
                            values.put("table_campaign_beaicon_color", tile.getBeaconColor());
                            values.put("table_campaign_image", tile.getTileUrl());
                            values.put("table_campaign_threshold", tile.isThresholdCompleted());
                            values.put("table_campaign_service_name", tile.getServiceName());
                            values.put("table_campaign_bg_clr", tile.getBadgeBgColor());
                            values.put("table_campaign_bg_text_clr", tile.getBadgeTxtColor());
                            values.put("table_campaign_visibility", tile.getVisibilityNo());
                            values.put("table_campaign_visibility_local", tile.getVisibilityNoLocal());
                            // Tile rows carry no service-detail column, unlike the other banner
                            // types.
                            return db.insert("table_tile_campaign", null, values);
                        }
                        break;
                    case "7":
                        if (object instanceof CAMPAIGN) {
                            CAMPAIGN campaign = (CAMPAIGN) object;
                            values.put("table_campaign_id", campaign.getCampaignId());
                            values.put("table_campaign_name", campaign.getCampaignName());
                            return db.insert("table_main_campaigns", null, values);
                        }
                        break;
                }

            }
        } catch (Exception e) {
            // Any failure, including a column missing from the table, is reported to Crashlytics
            // and shows up to the caller only as a return value of 0.
            Crashlytics.logException(e);

        }

        return 0;
    }

    /**
     * Inserts one row per promotion into table_promotion_campaign, and every row gets the same
     * campaign type. It returns the row id of the last insert. The columns match the "6" case of
     * addCampaignData, so a column change must be made in both places.
     */
    public long addInCardCampaignData(@Nullable String type, @NotNull ArrayList<InCardPromotion> stripesArrayList) {
        long returnVal = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("table_campaign_type", type);

            // One ContentValues is reused for every entry. Each pass overwrites the same set of
            // keys, so no column carries over from the previous entry. If a column is later
            // written for only some entries, it must be cleared or the next row will inherit it.
            for (InCardPromotion stripes :stripesArrayList  ) {
                values.put("table_campaign_id", stripes.getCampaignId());
                values.put("table_campaign_name", stripes.getCampaignName());
                values.put("table_campaign_title", stripes.getText());
                values.put("table_campaign_action", stripes.getAction());
                values.put("table_campaign_category", stripes.getCategory());
                values.put("table_campaign_icon", stripes.getIcon());
                values.put("table_campaign_threshold", stripes.isThresholdCompleted());
                values.put("table_campaign_bg_clr", stripes.getBgColor());
                values.put("table_campaign_large_banner", stripes.getLargeBanner());
                values.put("table_campaign_visibility", stripes.getVisibilityNo());
                values.put("table_campaign_visibility_local", stripes.getVisibilityNoLocal());
                values.put("table_campaign_service_detail", stripes.getServiceDetails());
                // Only the id of the last insert is kept. An empty list returns 0, and a failed
                // insert of the last entry returns -1 even when earlier rows were stored. Rows
                // inserted before an exception are not rolled back, because no transaction wraps
                // the loop.
                returnVal = db.insert("table_promotion_campaign", null, values);
            }

            return returnVal;
        } catch (Exception e) {
        }

        return returnVal;
    }

    /**
     * Inserts one row per banner into table_landing_banners_campaigns with a shared campaign type.
     * The columns must stay in step with the "8" case of addCampaignData. Exceptions are swallowed
     * without logging.
     */
    public long addPreTransCampaignData(@Nullable String type, @NotNull ArrayList<LandingBanners> landingBannersArrayList) {
        long returnVal = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("table_campaign_type", type);

            for (LandingBanners landingBanners : landingBannersArrayList) {
                values.put("table_campaign_id", landingBanners.getCampaignId());
                values.put("table_campaign_name", landingBanners.getCampaignName());
                values.put("table_campaign_small_banner", landingBanners.getSmallBanner());
                values.put("table_campaign_action", landingBanners.getAction());
                values.put("table_campaign_banner_text", landingBanners.getBannerText());
                values.put("table_campaign_button_text", landingBanners.getButtonText());
                values.put("table_campaign_button_clr", landingBanners.getButtonColor());
                values.put("table_campaign_threshold", landingBanners.isThresholdCompleted());
                values.put("table_campaign_bg_clr", landingBanners.getBgColor());
                values.put("table_campaign_bg_text_clr", landingBanners.getTxtColor());
                values.put("table_campaign_large_banner", landingBanners.getLargeBanner());
                values.put("table_campaign_visibility", landingBanners.getVisibilityNo());
                values.put("table_campaign_visibility_local", landingBanners.getVisibilityNoLocal());
                values.put("table_campaign_service_detail", landingBanners.getServiceDetails());

                returnVal = db.insert("table_landing_banners_campaigns", null, values);
            }

            return returnVal;
        } catch (Exception e) {
        }

        return returnVal;
    }

    /**
     * Inserts one row per post-transaction banner into table_transaction_banner_campaigns. The
     * columns must stay in step with the "9" case of addCampaignData. Exceptions are sent to
     * Crashlytics and the last row id reached is returned.
     */
    public long addPostTransCampaignData(@Nullable String type, @NotNull ArrayList<PostTransactionBanner> transactionBannerArrayList, int value) {
        long returnVal = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        try {

            ContentValues values = new ContentValues();
            values.put("table_campaign_type", type);

            for (PostTransactionBanner transactionBanner : transactionBannerArrayList) {
                // A negative value leaves each banner's own local visibility count in place. A
                // value of 0 or more overwrites it on every banner in the list, and on the
                // caller's objects too, before the rows are built.
                if (value >= 0) {
                    transactionBanner.setVisibilityNoLocal(value);
                }

                values.put("table_campaign_id", transactionBanner.getCampaignId());
                values.put("table_campaign_name", transactionBanner.getCampaignName());
                values.put("table_campaign_small_banner", transactionBanner.getSmallBanner());
                values.put("table_campaign_action", transactionBanner.getAction());
                values.put("table_campaign_threshold", transactionBanner.isThresholdCompleted());
                values.put("table_campaign_large_banner", transactionBanner.getLargeBanner());
                values.put("table_campaign_visibility", transactionBanner.getVisibilityNo());
                values.put("table_campaign_visibility_local", transactionBanner.getVisibilityNoLocal());
                values.put("table_campaign_service_detail", transactionBanner.getServiceDetails());
                returnVal = db.insert("table_transaction_banner_campaigns", null, values);
            }

            return returnVal;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return returnVal;
    }


    /**
     * Writes the whole scroll-banner list into table_scrollbanner_campaign. Along the way it may
     * update the show count or threshold of the banner that matches currentSelctedObject. The
     * columns must stay in step with the "3" case of addCampaignData.
     */
    public long addScrollBannersCampaignData(@Nullable String type, @NotNull ArrayList<ScrollBanners> scrollBannersArrayList, @Nullable ScrollBanners currentSelctedObject, int thresholdVal) {
        SQLiteDatabase db = this.getWritableDatabase();
        long returnVal = 0;
        try {
            ContentValues values = new ContentValues();
            values.put("table_campaign_type", type);

            // Flags and counters are changed on the passed objects before their row is built, so
            // the stored row and the caller's object both carry the update. Only the entry whose
            // campaign id equals currentSelctedObject's id (compared with Objects.equals, so two
            // null ids also match) is touched; every other entry is written unchanged.
            for (ScrollBanners banners : scrollBannersArrayList) {
                // A failure while updating one banner is only printed, and that banner is still
                // inserted with whatever state it reached, so one bad entry does not stop the rest
                // of the list.
                try {
                    if (currentSelctedObject != null) {
                        // thresholdVal 1 counts one more showing of the selected banner. When the
                        // local count has reached visibilityNo it resets to 0 and the threshold
                        // becomes 1; otherwise it rises by one. For example, with visibilityNo 3,
                        // local counts run 0, 1, 2, 3, then the next call stores 0 with threshold
                        // 1.
                        if (thresholdVal == 1) {
                            if (Objects.equals(currentSelctedObject.getCampaignId(), banners.getCampaignId())) {
                                if (banners.getVisibilityNoLocal() == banners.getVisibilityNo()) {
                                    banners.setVisibilityNoLocal(0);
                                    banners.setThresholdCompleted(1);

                                } else {
                                    banners.setVisibilityNoLocal(banners.getVisibilityNoLocal() + 1);
                                }
                            }
                        } else if (thresholdVal == 2) {
                            if (Objects.equals(currentSelctedObject.getCampaignId(), banners.getCampaignId())) {
                                banners.setThresholdCompleted(2);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                values.put("table_campaign_id", banners.getCampaignId());
                values.put("table_campaign_name", banners.getCampaignName());
                values.put("table_campaign_small_banner", banners.getSmallBanner());
                values.put("table_campaign_large_banner", banners.getLargeBanner());
                values.put("table_campaign_action", banners.getAction());
                values.put("table_campaign_threshold", banners.isThresholdCompleted());
                values.put("table_campaign_visibility", banners.getVisibilityNo());
                values.put("table_campaign_visibility_local", banners.getVisibilityNoLocal());
                values.put("table_campaign_service_detail", banners.getServiceDetails());
                returnVal = db.insert("table_scrollbanner_campaign", null, values);
            }

            return returnVal;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return returnVal;
    }


    /**
     * Inserts one row per popup into table_popup_campaign. The columns must stay in step with the
     * "5" case of addCampaignData.
     */
    public long addPopupCampaignData(@Nullable String type, @NotNull ArrayList<Popup> popupArrayList) {
        long returnVal = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("table_campaign_type", type);

            for (Popup popup : popupArrayList) {
                values.put("table_campaign_id", popup.getCampaignId());
                values.put("table_campaign_name", popup.getCampaignName());
                values.put("table_campaign_title", popup.getTitle());
                values.put("table_campaign_desc", popup.getDescription());
                values.put("table_campaign_action", popup.getAction());
                values.put("table_campaign_image", popup.getImageUrl());
                values.put("table_campaign_button_text", popup.getBtnTxt());
                values.put("table_campaign_diaplay_type", popup.getDisplayType());
                values.put("table_campaign_diaplay_date", popup.getDateToDisplay());
                values.put("table_campaign_is_visible", popup.isVisible());
                values.put("table_campaign_need_show", popup.getNeedToShow());
                values.put("table_campaign_already_show", popup.isAlreadyShown());
                values.put("table_campaign_large_banner", popup.getLargeBanner());
                values.put("table_campaign_visibility", popup.getVisibilityNo());
                values.put("table_campaign_visibility_local", popup.getVisibilityNoLocal());
                values.put("table_campaign_service_detail", popup.getServiceDetails());
                returnVal = db.insert("table_popup_campaign", null, values);
            }

            return returnVal;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return returnVal;
    }

    /**
     * Inserts only the id and name of each campaign into table_main_campaigns, plus the shared
     * type, which matches the "7" case of addCampaignData.
     */
    public long addMainCampaignData(@Nullable String type, @NotNull ArrayList<CAMPAIGN> campaignArrayList) {
        long returnVal = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("table_campaign_type", type);

            for (CAMPAIGN popup : campaignArrayList) {
                values.put("table_campaign_id", popup.getCampaignId());
                values.put("table_campaign_name", popup.getCampaignName());
                returnVal = db.insert("table_main_campaigns", null, values);
            }

            return returnVal;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return returnVal;
    }


}

package spice.mudra.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import java.util.ArrayList;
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
 * Reads locally stored campaign rows and turns each row into its campaign object. Every table is
 * read in full with no filter or ordering, so items come back in whatever order SQLite returns
 * them.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    // key selects the campaign table: "1" splash, "2" stripes, "3" scroll banners, "4" tiles,
    // "5" popups, "6" in-card promotions, "7" main campaigns, "8" landing banners,
    // "9" post-transaction banners
    public ArrayList<Object> getCampaignDataMain(String key) {
        String table = "";

        ArrayList<Object> objectArrayList = new ArrayList<>();

        SQLiteDatabase db = null;
        Cursor cursor = null;

        try {
            // Switching on a null String throws NullPointerException. The outer catch turns that
            // into an empty result instead of a crash. A key with no matching case falls through
            // the switch and also returns an empty list.
            switch (key) {
                case "7":
                    table = "table_main_campaigns";
                    String main_campaign_select_query = "SELECT  * FROM " + table;
                    try {
                        // The database handle is taken separately in each case and is never closed
                        // here. Only the cursor is released. If opening or querying fails, the
                        // error is printed and the cursor stays null, so the row loop is skipped
                        // and nothing is added for this key.
                        db = this.getReadableDatabase();
                        cursor = db.rawQuery(main_campaign_select_query, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The null check is what stops a failed rawQuery from reaching moveToFirst.
                    // Without it, the failure would surface as a NullPointerException caught by
                    // the outer handler, skipping this cursor's close path.
                    if (cursor != null) {
                        try {
                            // moveToFirst returns false on an empty table, so the do/while body
                            // only runs when there is at least one row. An empty table gives an
                            // empty list, not an error.
                            if (cursor.moveToFirst()) {
                                do {
                                    // getColumnIndex returns -1 for a column name the table lacks.
                                    // The following getInt or getString then throws, and the catch
                                    // below ends the loop for this key, keeping only the rows
                                    // already added. Every column name in these reads must match
                                    // the stored schema exactly, including spellings such as
                                    // "diaplay".
                                    int id = cursor.getInt(cursor.getColumnIndex("table_campaign_id"));
                                    String name = cursor.getString(cursor.getColumnIndex("table_campaign_name"));

                                    CAMPAIGN campaign = new CAMPAIGN(id, name);
                                    objectArrayList.add(campaign);
                                } while (cursor.moveToNext());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                // Closing in finally releases the cursor whether the loop finished
                                // or threw. A failure while closing is printed and ignored, so the
                                // list built so far is still returned.
                                cursor.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                case "1":
                    table = "table_splash_data_campaign";
                    String splash_select_query = "SELECT  * FROM " + table;
                    try {
                        db = this.getReadableDatabase();
                        cursor = db.rawQuery(splash_select_query, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                do {
                                    int id = cursor.getInt(cursor.getColumnIndex("table_campaign_id"));
                                    String splashName = cursor.getString(cursor.getColumnIndex("table_campaign_name"));
                                    // getInt on a NULL column value comes back as 0, so a missing
                                    // timer or visibility flag reads as 0 rather than failing.
                                    int timerSplash = cursor.getInt(cursor.getColumnIndex("table_campaign_timer"));
                                    // The image column is passed to the Splash constructor in its
                                    // title position, ahead of the name. Keep this argument order
                                    // if the constructor changes.
                                    String SplashTitle = cursor.getString(cursor.getColumnIndex("table_campaign_image"));
                                    int visibility = cursor.getInt(cursor.getColumnIndex("table_campaign_visibility"));
                                    int visibilityLocal = cursor.getInt(cursor.getColumnIndex("table_campaign_visibility_local"));

                                    Splash splash = new Splash(id, SplashTitle, splashName, timerSplash, visibility, visibilityLocal);
                                    objectArrayList.add(splash);
                                } while (cursor.moveToNext());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                cursor.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                case "2":
                    table = "table_stripe_campaign";
                    String stripeSelectQuery = "SELECT  * FROM " + table;
                    try {
                        db = this.getReadableDatabase();
                        cursor = db.rawQuery(stripeSelectQuery, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                do {
                                    int id = cursor.getInt(cursor.getColumnIndex("table_campaign_id"));
                                    String name = cursor.getString(cursor.getColumnIndex("table_campaign_name"));
                                    int animcount = cursor.getInt(cursor.getColumnIndex("table_campaign_anim_count"));
                                    int animenable = cursor.getInt(cursor.getColumnIndex("table_campaign_anim_enable"));
                                    String initialtitle = cursor.getString(cursor.getColumnIndex("table_campaign_title"));
                                    String afterTitle = cursor.getString(cursor.getColumnIndex("table_campaign_sub_title"));
                                    String bannertext = cursor.getString(cursor.getColumnIndex("table_campaign_banner_text"));
                                    String largeBanner = cursor.getString(cursor.getColumnIndex("table_campaign_large_banner"));
                                    String intent = cursor.getString(cursor.getColumnIndex("table_campaign_action"));
                                    String icon = cursor.getString(cursor.getColumnIndex("table_campaign_icon"));
                                    String bgtextcolor = cursor.getString(cursor.getColumnIndex("table_campaign_bg_text_clr"));
                                    String bgcolor = cursor.getString(cursor.getColumnIndex("table_campaign_bg_clr"));
                                    int threshold = cursor.getInt(cursor.getColumnIndex("table_campaign_threshold"));
                                    int visibility = cursor.getInt(cursor.getColumnIndex("table_campaign_visibility"));
                                    int visibilityLocal = cursor.getInt(cursor.getColumnIndex("table_campaign_visibility_local"));
                                    String serviceDetail = cursor.getString(cursor.getColumnIndex("table_campaign_service_detail"));

                                    // The third constructor argument is always the literal 0 here;
                                    // no column supplies it. Arguments are passed by position and
                                    // several neighbours share a type, so reordering them compiles
                                    // silently but mislabels fields. For example, visibilityLocal
                                    // comes before visibility here, which is the reverse of the
                                    // Splash call.
                                    Stripes stripes = new Stripes(name, initialtitle, 0, afterTitle, bannertext, id, animcount, animenable, visibilityLocal, visibility, threshold, largeBanner, intent, icon, bgcolor, bgtextcolor, serviceDetail);
                                    objectArrayList.add(stripes);
                                } while (cursor.moveToNext());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                cursor.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                case "3":
                    table = "table_scrollbanner_campaign";
                    String scrollBannerQuery = "SELECT  * FROM " + table;
                    try {
                        db = this.getReadableDatabase();
                        cursor = db.rawQuery(scrollBannerQuery, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                do {
                                    int id = cursor.getInt(cursor.getColumnIndex("table_campaign_id"));
                                    String name = cursor.getString(cursor.getColumnIndex("table_campaign_name"));
                                    String smallBanner = cursor.getString(cursor.getColumnIndex("table_campaign_small_banner"));
                                    String largeBanner = cursor.getString(cursor.getColumnIndex("table_campaign_large_banner"));
                                    String action = cursor.getString(cursor.getColumnIndex("table_campaign_action"));
                                    int threshold = cursor.getInt(cursor.getColumnIndex("table_campaign_threshold"));
                                    int visibility = cursor.getInt(cursor.getColumnIndex("table_campaign_visibility"));
                                    int visibilityLocal = cursor.getInt(cursor.getColumnIndex("table_campaign_visibility_local"));
                                    String serviceDetail = cursor.getString(cursor.getColumnIndex("table_campaign_service_detail"));

                                    // visibilityLocal is passed before threshold and visibility.
                                    // This order differs from the other banner types and must
                                    // follow the ScrollBanners constructor.
                                    ScrollBanners scrollBanners = new ScrollBanners(id, name, smallBanner, largeBanner, action, visibilityLocal, threshold, visibility, serviceDetail);
                                    objectArrayList.add(scrollBanners);
                                } while (cursor.moveToNext());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                cursor.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                case "4":
                    table = "table_tile_campaign";
                    String tileselectQuery = "SELECT  * FROM " + table;
                    try {
                        db = this.getReadableDatabase();
                        cursor = db.rawQuery(tileselectQuery, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                do {
                                    int id = cursor.getInt(cursor.getColumnIndex("table_campaign_id"));
                                    String name = cursor.getString(cursor.getColumnIndex("table_campaign_name"));
                                    String badgetext = cursor.getString(cursor.getColumnIndex("table_campaign_badge"));
                                    int animenable = cursor.getInt(cursor.getColumnIndex("table_campaign_anim_enable"));
                                    String tooltipText = cursor.getString(cursor.getColumnIndex("table_campaign_tooltip"));
                                    int tooltipVisibility = cursor.getInt(cursor.getColumnIndex("table_campaign_tooltip_visibility"));
                                    int badge_icon_visibility = cursor.getInt(cursor.getColumnIndex("table_campaign_beaicon_visibility"));
                                    String be_badge_icon_color = cursor.getString(cursor.getColumnIndex("table_campaign_beaicon_color"));
                                    String icon = cursor.getString(cursor.getColumnIndex("table_campaign_image"));
                                    String serviceName = cursor.getString(cursor.getColumnIndex("table_campaign_service_name"));
                                    String bgcolor = cursor.getString(cursor.getColumnIndex("table_campaign_bg_clr"));
                                    String bgtextcolor = cursor.getString(cursor.getColumnIndex("table_campaign_bg_text_clr"));
                                    int threshold = cursor.getInt(cursor.getColumnIndex("table_campaign_threshold"));
                                    int visibility = cursor.getInt(cursor.getColumnIndex("table_campaign_visibility"));
                                    int visibilityLocal = cursor.getInt(cursor.getColumnIndex("table_campaign_visibility_local"));

                                    // Tiles read their picture from table_campaign_image, while
                                    // stripes and promotions use table_campaign_icon. Both are
                                    // strings passed into a position among other strings, so a
                                    // swap would not be caught by the compiler.
                                    Tile tile = new Tile(id, name, badgetext, visibilityLocal, visibility, animenable, tooltipText, tooltipVisibility, badge_icon_visibility, be_badge_icon_color,  icon, threshold, serviceName,  bgcolor,  bgtextcolor);
                                    objectArrayList.add(tile);
                                } while (cursor.moveToNext());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                cursor.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                case "5":
                    table = "table_popup_campaign";
                    String popupQuery = "SELECT  * FROM " + table;
                    try {
                        db = this.getReadableDatabase();
                        cursor = db.rawQuery(popupQuery, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                do {
                                    int id = cursor.getInt(cursor.getColumnIndex("table_campaign_id"));
                                    String name = cursor.getString(cursor.getColumnIndex("table_campaign_name"));
                                    String title = cursor.getString(cursor.getColumnIndex("table_campaign_title"));
                                    String desc = cursor.getString(cursor.getColumnIndex("table_campaign_desc"));
                                    String action = cursor.getString(cursor.getColumnIndex("table_campaign_action"));
                                    String dayBtntext = cursor.getString(cursor.getColumnIndex("table_campaign_button_text"));
                                    String displayType = cursor.getString(cursor.getColumnIndex("table_campaign_diaplay_type"));
                                    String displaydate = cursor.getString(cursor.getColumnIndex("table_campaign_diaplay_date"));
                                    // Any stored value above zero counts as true. 0, NULL (read as
                                    // 0) and negative numbers all count as false, so a stored 2 is
                                    // still visible.
                                    boolean isVisible = cursor.getInt(cursor.getColumnIndex("table_campaign_is_visible")) > 0;
                                    boolean needShow = cursor.getInt(cursor.getColumnIndex("table_campaign_need_show")) > 0;
                                    boolean alreadyShown = cursor.getInt(cursor.getColumnIndex("table_campaign_already_show")) > 0;
                                    String largeBanner = cursor.getString(cursor.getColumnIndex("table_campaign_large_banner"));
                                    // The popup's small banner comes from the image column, not
                                    // from a small_banner column as in the banner tables.
                                    String smallBanner = cursor.getString(cursor.getColumnIndex("table_campaign_image"));
                                    int visibility = cursor.getInt(cursor.getColumnIndex("table_campaign_visibility"));
                                    int visibilityLocal = cursor.getInt(cursor.getColumnIndex("table_campaign_visibility_local"));
                                    String serviceDetail = cursor.getString(cursor.getColumnIndex("table_campaign_service_detail"));

                                    // Sixteen positional arguments, several of them consecutive
                                    // Strings and booleans. The three flags must stay in the order
                                    // isVisible, needShow, alreadyShown to match the reads above.
                                    Popup popup = new Popup(id, name, title, desc, action, smallBanner, dayBtntext, displayType, displaydate, isVisible, needShow, alreadyShown, visibility, visibilityLocal, largeBanner, serviceDetail);
                                    objectArrayList.add(popup);
                                } while (cursor.moveToNext());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                cursor.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                case "6":
                    table = "table_promotion_campaign";
                    String promotionQuery = "SELECT  * FROM " + table;
                    try {
                        db = this.getReadableDatabase();
                        cursor = db.rawQuery(promotionQuery, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                do {
                                    int id = cursor.getInt(cursor.getColumnIndex("table_campaign_id"));
                                    String name = cursor.getString(cursor.getColumnIndex("table_campaign_name"));
                                    String title = cursor.getString(cursor.getColumnIndex("table_campaign_title"));
                                    String action = cursor.getString(cursor.getColumnIndex("table_campaign_action"));
                                    String bgcolor = cursor.getString(cursor.getColumnIndex("table_campaign_bg_clr"));
                                    String largebanner = cursor.getString(cursor.getColumnIndex("table_campaign_large_banner"));
                                    String icon = cursor.getString(cursor.getColumnIndex("table_campaign_icon"));
                                    // category is read as an integer. A text value in that column
                                    // would be converted by SQLite, not rejected.
                                    int category = cursor.getInt(cursor.getColumnIndex("table_campaign_category"));
                                    int threshold = cursor.getInt(cursor.getColumnIndex("table_campaign_threshold"));
                                    int visibility = cursor.getInt(cursor.getColumnIndex("table_campaign_visibility"));
                                    int visibilityLocal = cursor.getInt(cursor.getColumnIndex("table_campaign_visibility_local"));
                                    String serviceDetail = cursor.getString(cursor.getColumnIndex("table_campaign_service_detail"));

                                    // visibilityLocal precedes threshold and visibility, the same
                                    // order as ScrollBanners and unlike Stripes and Tile.
                                    InCardPromotion promotion = new InCardPromotion(id, name, title, action, category, icon, visibilityLocal, threshold, visibility, bgcolor, largebanner, serviceDetail);
                                    objectArrayList.add(promotion);
                                } while (cursor.moveToNext());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                cursor.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                // The braces give this case its own scope. The local names are still repeated in
                // each case without braces because every do/while body is its own block.
                case "8": {
                    table = "table_landing_banners_campaigns";
                    String landingBannerQuery = "SELECT  * FROM " + table;
                    try {
                        db = this.getReadableDatabase();
                        cursor = db.rawQuery(landingBannerQuery, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                do {
                                    int id = cursor.getInt(cursor.getColumnIndex("table_campaign_id"));
                                    String name = cursor.getString(cursor.getColumnIndex("table_campaign_name"));
                                    String smallBanner = cursor.getString(cursor.getColumnIndex("table_campaign_small_banner"));
                                    String action = cursor.getString(cursor.getColumnIndex("table_campaign_action"));
                                    // The landing banner's initial title is read from the
                                    // banner_text column.
                                    String initialTitle = cursor.getString(cursor.getColumnIndex("table_campaign_banner_text"));
                                    String buttonText = cursor.getString(cursor.getColumnIndex("table_campaign_button_text"));
                                    String buttonClr = cursor.getString(cursor.getColumnIndex("table_campaign_button_clr"));
                                    // The variable named bgtextcolor holds the bg_clr column, and
                                    // bgtextClr holds bg_text_clr. The constructor receives them
                                    // in that order.
                                    String bgtextcolor = cursor.getString(cursor.getColumnIndex("table_campaign_bg_clr"));
                                    String bgtextClr = cursor.getString(cursor.getColumnIndex("table_campaign_bg_text_clr"));
                                    String largeBanner = cursor.getString(cursor.getColumnIndex("table_campaign_large_banner"));
                                    int threshold = cursor.getInt(cursor.getColumnIndex("table_campaign_threshold"));
                                    int visibility = cursor.getInt(cursor.getColumnIndex("table_campaign_visibility"));
                                    int visibilityLocal = cursor.getInt(cursor.getColumnIndex("table_campaign_visibility_local"));
                                    String serviceDetail = cursor.getString(cursor.getColumnIndex("table_campaign_service_detail"));

                                    // visibility comes before the title and button text, and
                                    // buttonClr comes after threshold. This is a different layout
                                    // from every other banner constructor, so it cannot be copied
                                    // from them.
                                    LandingBanners landingBanners = new LandingBanners(id, name, smallBanner, largeBanner, action, visibility, initialTitle, buttonText, visibilityLocal, bgtextcolor, bgtextClr, threshold, buttonClr, serviceDetail);
                                    objectArrayList.add(landingBanners);
                                } while (cursor.moveToNext());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                cursor.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                }
                case "9": {

                    table = "table_transaction_banner_campaigns";
                    String postTransactionBannerQuery = "SELECT  * FROM " + table;
                    try {
                        db = this.getReadableDatabase();
                        cursor = db.rawQuery(postTransactionBannerQuery, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                do {
                                    int id = cursor.getInt(cursor.getColumnIndex("table_campaign_id"));
                                    String name = cursor.getString(cursor.getColumnIndex("table_campaign_name"));
                                    String smallBanner = cursor.getString(cursor.getColumnIndex("table_campaign_small_banner"));
                                    String largeBanner = cursor.getString(cursor.getColumnIndex("table_campaign_large_banner"));
                                    String action = cursor.getString(cursor.getColumnIndex("table_campaign_action"));
                                    int threshold = cursor.getInt(cursor.getColumnIndex("table_campaign_threshold"));
                                    int visibility = cursor.getInt(cursor.getColumnIndex("table_campaign_visibility"));
                                    int visibilityLocal = cursor.getInt(cursor.getColumnIndex("table_campaign_visibility_local"));
                                    String serviceDetail = cursor.getString(cursor.getColumnIndex("table_campaign_service_detail"));

                                    // The order here is visibility, threshold, visibilityLocal.
                                    // This is the third distinct ordering of these three ints in
                                    // this method, so check it against the PostTransactionBanner
                                    // constructor when editing.
                                    PostTransactionBanner postTransactionBanner = new PostTransactionBanner(id, name, smallBanner, largeBanner, action, visibility, threshold, visibilityLocal, serviceDetail);
                                    objectArrayList.add(postTransactionBanner);
                                } while (cursor.moveToNext());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                cursor.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }


                    break;
                }
            }
        } catch (Exception e) {
            // This catch covers whatever the inner handlers do not, including a null key in the
            // switch. It keeps the method from throwing to callers, who therefore cannot tell a
            // failure from an empty table.
            e.printStackTrace();
        }

        // The list is never null. A null key, an unknown key, a missing table or a failed query
        // all produce an empty list, because every exception is caught and only printed. A failure
        // partway through the rows returns the rows read up to that point.
        return objectArrayList;
    }

}

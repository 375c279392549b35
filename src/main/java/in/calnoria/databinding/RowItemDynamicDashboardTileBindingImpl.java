/*
 * Concrete tile binding: it locates the nine views and keeps a dirty bitmask guarded by the
 * instance lock. On executeBindings it copies the current node's values into locals and hands them
 * to WidgetViewBinding adapters and the text adapter. setNode and invalidateAll set bits and
 * request a rebind. executeBindings snapshots and clears the mask under the lock, then does all
 * view work outside it, so a setter that runs meanwhile leaves fresh bits for the next pass. mNode
 * is read once, so every view in a pass sees the same node.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.bindingadapters.WidgetViewBinding;
import spice.mudra.dynamicDash.OnDDashCallback;
import spice.mudra.dynamicDash.dynamodels.DynamicCategories;
import spice.mudra.dynamicDash.dynamodels.TbBackColors;

public class RowItemDynamicDashboardTileBindingImpl extends RowItemDynamicDashboardTileBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only these two views are found by id; slots 0 to 6 are filled by mapBindings without an id
    // entry.
    sViewsWithIds.put(R.id.rel_tile, 7);
    sViewsWithIds.put(R.id.llTile, 8);
  }

  public RowItemDynamicDashboardTileBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: 0 to 6 for the root and the bound views, 7 and 8 for the two id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private RowItemDynamicDashboardTileBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts are positional: slot 0 is relTileMain, the root, then 1 tvTeaser, 2 tvBadge, 3
    // imgBeacon, 4 ivTile, 5 ivGif and 6 txtTile, in the base constructor's parameter order.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.RelativeLayout) bindings[0]
        , (spice.mudra.utils.RobotoBoldTextView) bindings[2]
        , (spice.mudra.utils.RobotoBoldTextView) bindings[1]
        , (spice.mudra.utils.RobotoMediumTextView) bindings[6]
        );
    // Clears the tags on the views that executeBindings writes to.
    this.imgBeacon.setTag(null);
    this.ivGif.setTag(null);
    this.ivTile.setTag(null);
    this.relTileMain.setTag(null);
    this.tvBadge.setTag(null);
    this.tvTeaser.setTag(null);
    this.txtTile.setTag(null);
    setRootTag(root);
    // Queues the first pass, so the views are bound even before any node is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns instead of ORing, because 0x4 already forces a full refresh; a pending mask of 0x1
      // becomes 0x4, which still passes the 0x5 test in executeBindings.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 41 is the same id setNode reports to notifyPropertyChanged; an unmatched id leaves
    // variableSet false, telling the caller this layout has no such variable.
    if (41 == variableId) {
      setNode((spice.mudra.dynamicDash.dynamodels.DynamicCategories.DynamicServices) variable);
    }
    else if (31 == variableId) {
      setMCallback((spice.mudra.dynamicDash.OnDDashCallback) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setNode(@Nullable DynamicCategories.DynamicServices Node) {
    this.mNode = Node;
    synchronized(this) {
      // 0x1 marks the node as changed; ORing keeps a pending 0x4, so 0x4 becomes 0x5.
      mDirtyFlags |= 0x1L;
    }
    // Notifies property listeners on this binding before the rebind is queued.
    notifyPropertyChanged(41);
    super.requestRebind();
  }
  @Override
  public void setMCallback(@Nullable OnDDashCallback MCallback) {
    // Only stores the callback; no dirty bit is set, and executeBindings does not read this field.
    this.mMCallback = MCallback;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so bits set by a setter after this point remain for the
    // next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once, so the whole pass uses one node even if setNode runs meanwhile.
    DynamicCategories.DynamicServices node = mNode;
    String campaignEnable = null;
    Integer beconVisibilty = null;
    TbBackColors topBannerBackColor = null;
    String topBannerText = null;
    String tileName = null;
    String gifUrl = null;
    String badgeCampaignEnableStr = null;
    String badge = null;
    Integer tileIcon = null;
    String campaignBannerTxtColor = null;
    String campaignBannerText = null;
    String campaignBannerColor = null;
    Integer isAnim = null;
    String topBannerVisibility = null;

    // 0x5 is the node bit 0x1 plus the invalidate-all bit 0x4; either one recomputes the values.
    if ((dirtyFlags & 0x5L) != 0) {



            // With a null node every local stays null, and the adapters below receive nulls.
            if (node != null) {
                // read node.getTileName()
                tileName = node.getTileName();
                // read node.topBannerText()
                topBannerText = node.topBannerText();
                // read node.getBeaconVisiblity()
                beconVisibilty = node.getBeaconVisiblity();
                // read node.topCampaignBannerTxtColor()
                campaignBannerTxtColor = node.topCampaignBannerTxtColor();
                // read node.topCampaignEnable()
                badgeCampaignEnableStr = node.topCampaignEnable();
                // read node.topBanBackColor()
                topBannerBackColor = node.topBanBackColor();
                // read node.getTileUrl()
                gifUrl = node.getTileUrl();
                // read node.topCampaignEnable()
                campaignEnable = node.topCampaignEnable();
                // read node.getBadge()
                badge = node.getBadge();
                // read node.getTileIcon()
                tileIcon = node.getTileIcon();
                // read node.topCampaignBannerColor()
                campaignBannerColor = node.topCampaignBannerColor();
                // read node.isAnim()
                isAnim = node.isAnim();
                // read node.topBannerVisibility()
                topBannerVisibility = node.topBannerVisibility();
                // read node.topCampaignBannerText()
                campaignBannerText = node.topCampaignBannerText();
            }
    }
    // Same mask as the read step, so views are written only in the pass that recomputed their
    // values.
    if ((dirtyFlags & 0x5L) != 0) {

      // badgeCampaignEnableStr and campaignEnable both come from topCampaignEnable(), so all the
      // campaign-dependent adapters see one value.
      WidgetViewBinding.addBeaconVisibility(this.imgBeacon, badgeCampaignEnableStr, beconVisibilty);
      WidgetViewBinding.addGifVisibility(this.ivGif, badgeCampaignEnableStr, isAnim, gifUrl);
      // ivTile receives its icon here and its visibility next, from the same campaign, animation
      // and URL inputs as the GIF view.
      WidgetViewBinding.resourceTileImageUrl(this.ivTile, tileIcon);
      WidgetViewBinding.addTileVisibility(this.ivTile, badgeCampaignEnableStr, isAnim, gifUrl);
      WidgetViewBinding.addCampaignBadge(this.tvBadge, badgeCampaignEnableStr, campaignBannerText, campaignBannerColor,
          campaignBannerTxtColor);
      // tvTeaser gets its background, then its text, then its visibility, in that order.
      WidgetViewBinding.setDynamicTbBannerBackground(this.tvTeaser, topBannerBackColor);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeaser, topBannerText);
      WidgetViewBinding.addTeaserVisibility(this.tvTeaser, topBannerVisibility, campaignEnable, badge);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTile, tileName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

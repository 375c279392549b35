/*
 * Gives typed access to the views of the fragment_story_main layout: a LinearLayout, a
 * RecyclerView, a StoryStatusNewView and two views typed only as plain View. Each view is held in
 * a final field set once by the constructor. The static bind and inflate overloads are how callers
 * obtain an instance. The short forms fill in DataBindingUtil's default component and forward to
 * the deprecated forms, which ask ViewDataBinding to bind or inflate by layout id and cast the
 * result to this type.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.story.StoryStatusNewView;

public abstract class FragmentStoryMainBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout linearView;

    @NonNull
    public final RecyclerView recyclerMain;

    @NonNull
    public final View reverse;

    @NonNull
    public final View skip;

    @NonNull
    public final StoryStatusNewView stories;

    /**
     * Assigns the views in parameter order without checking them. reverse and skip are typed as
     * plain View, so any view class in the layout satisfies them. localFieldCount tells
     * ViewDataBinding how many observed fields to track.
     */
    public FragmentStoryMainBinding(Object obj, View root, int localFieldCount, LinearLayout linearView,
                                    RecyclerView recyclerMain, View reverse, View skip,
                                    StoryStatusNewView stories) {
        super(obj, root, localFieldCount);
        this.linearView = linearView;
        this.recyclerMain = recyclerMain;
        this.reverse = reverse;
        this.skip = skip;
        this.stories = stories;
    }

    public static FragmentStoryMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStoryMainBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentStoryMainBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already-inflated view rather than inflating a new one. The cast throws
        // ClassCastException if the binding built for this layout id is of another type.
        return (FragmentStoryMainBinding) ViewDataBinding.bind(component, view,
                R.layout.fragment_story_main);
    }

    @Deprecated
    @NonNull
    public static FragmentStoryMainBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentStoryMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_story_main,
                root, attachToRoot, component);
    }

    @NonNull
    public static FragmentStoryMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentStoryMainBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        // Uses a null parent and no attachment, so the root is returned on its own and no parent
        // supplies its layout parameters.
        return (FragmentStoryMainBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_story_main, null, false, component);
    }

}

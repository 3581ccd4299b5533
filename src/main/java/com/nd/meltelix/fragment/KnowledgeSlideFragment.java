/*
 * Page fragment that shows the icon of one PlantCategory and opens FlowerListActivity for that
 * category when tapped. newInstance stores the category in the arguments under knowledge_type.
 * onCreateView inflates the page layout, and onActivityCreated reads the category back, sets the
 * ImageView's icon and attaches a KnowledgeClickListener.
 */
package com.nd.meltelix.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nd.meltelix.R;
import com.nd.meltelix.data.enums.PlantCategory;

public final class KnowledgeSlideFragment extends BaseActivityFragment {

    public static KnowledgeSlideFragment newInstance(PlantCategory result) {
        KnowledgeSlideFragment instance = new KnowledgeSlideFragment();

        Bundle arguments = new Bundle();
        arguments.putSerializable("knowledge_type", result);
        instance.setArguments(arguments);

        return instance;
    }

    @Override
    public final void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle arguments = getArguments();
        // The arguments are assumed to be present, so the fragment has to be created through
        // newInstance. A null category leaves the image without an icon or a click handler.
        PlantCategory result = (PlantCategory) arguments.getSerializable("knowledge_type");
        if (result == null)
            return;

        View contentView = getView();
        ImageView imageView = (ImageView) contentView.findViewById(R.id.iv);
        imageView.setImageResource(result.getIconRes());
        imageView.setOnClickListener(new KnowledgeClickListener(this, result));
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater,
            @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_knowledge_slide_page, container, false);
    }
}

/*
 * Fills the resources screen from the stored resource list once the view exists, and routes its
 * clicks. Each resource goes to the more-information list or the community list by its exact
 * title. Crisis option ids become call or text screens, and resource urls are passed straight back
 * to be opened.
 */
package io.intrepid.sonde.screens.resources;

import android.support.annotation.NonNull;

import io.intrepid.sonde.R;
import io.intrepid.sonde.base.BasePresenter;
import io.intrepid.sonde.base.PresenterConfiguration;
import io.intrepid.sonde.models.Resources;

import java.util.List;

class ResourcesPresenter extends BasePresenter<ResourcesContract.View>
        implements ResourcesContract.Presenter {

    /**
     * Matched exactly and case-sensitively against Resources.getTitle(); a resource with any other
     * title is skipped.
     */
    private static final String MORE_INFO = "More Information";
    private static final String COMMUNITY = "Community";

    ResourcesPresenter(@NonNull ResourcesContract.View view, @NonNull PresenterConfiguration configuration) {
        super(view, configuration);
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // A null list and an empty list both add nothing, leaving both sections empty.
        List<Resources> resources = userSettings.getResources();
        if (resources != null) {
            for (Resources resource : resources) {
                // A switch on a String throws NullPointerException when getTitle() returns null.
                switch (resource.getTitle()) {
                    case MORE_INFO:
                        // Entries keep the stored order within each section; for example, three
                        // Community entries appear in the order the list holds them.
                        view.addMoreInfoResource(resource.getHeadline(), resource.getBody(), resource.getUrl());
                        break;
                    case COMMUNITY:
                        view.addCommunityResource(resource.getHeadline(), resource.getBody(), resource.getUrl());
                        break;
                }
            }
        }
    }

    @Override
    public void onResourcesOptionClicked(int id) {
        // Ids other than the two crisis options fall into default and do nothing.
        switch (id) {
            case R.id.crisis_center_suicide_prevention:
                view.startCrisisCall();
                break;
            case R.id.crisis_center_crisis_text_line:
                view.startCrisisText();
                break;
            default:
                break;
        }
    }

    @Override
    public void onWebResourceClicked(String url) {
        // The url is passed on unchanged, and the fragment parses it when it opens the page.
        view.openResourceWeb(url);
    }
}

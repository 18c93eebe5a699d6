package com.brivitra.patientengagement.core.component;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.mychartweb.Parameter;
import com.brivitra.patientengagement.core.session.PatientContext;

import java.util.List;

/**
 * Provides access to billing and payment features.
 */
@SuppressWarnings("unused")
public interface IBillingComponentAPI extends IComponentAPI {

    /**
     * Create the billing fragment.
     *
     * @param context The context to create the billing fragment for.
     * @return The Billing Fragment Instance.
     */
    MyChartWebViewFragment createBillingFragment(@NonNull Context context);

    /**
     * Build an Arguments {@link Bundle} that can be used when navigating to the Billing screen.
     *
     * @param context          The context from which to navigate.
     * @param accountId        The bill to display.
     * @param parameterFilters A list of parameter filters.
     * @return The {@link Bundle} that can be used to navigate.
     */
    Bundle buildBillingArgs(@NonNull Context context, @Nullable String accountId, @Nullable List<Parameter> parameterFilters);

    /**
     * Checks if the current user has access to Billing features.
     *
     * @param patientContext The context.
     * @return result
     */
    ComponentAccessResult checkBillingAccess(@Nullable PatientContext patientContext);

    /**
     * Create the make payment fragment.
     *
     * @param context The context to create the view for.
     * @param patientContext The context to launch with.
     * @return The Payment Fragment Instance.
     */
    MyChartWebViewFragment createPaymentFragment(Context context, PatientContext patientContext);
}

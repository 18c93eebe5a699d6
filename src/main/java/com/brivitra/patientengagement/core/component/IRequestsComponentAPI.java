package com.brivitra.patientengagement.core.component;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.session.EncounterContext;

/**
 * Provides access to requests features.
 */
@SuppressWarnings("unused")
public interface IRequestsComponentAPI extends IComponentAPI {
    /**
     * Checks if the current user has access to Requests features.
     *
     * @param context The context.
     * @return The access result.
     */
    ComponentAccessResult checkRequestsAccess(@NonNull EncounterContext context);

    /**
     * The only fragment factory here. It takes the same EncounterContext as checkRequestsAccess.
     * requestingContext and id may be null.
     */
    Fragment createEncounterRequestsFragment(@NonNull EncounterContext context, @Nullable Context requestingContext, @Nullable String id);

}

package com.brivitra.patientengagement.core.component;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.session.EncounterContext;

/**
 * Provides access to happening soon features.
 */
@SuppressWarnings("unused")
public interface IHappeningSoonComponentAPI extends IComponentAPI {
    /**
     * Creates a fragment to display happening soon information for an encounter.
     *
     * @param context The encounter context.
     * @return The happening soon fragment
     */
    Fragment createHappeningSoonFragment(@NonNull EncounterContext context);

    /**
     * Checks if the current user has access to HappeningSoon features.
     *
     * @param context The context.
     * @return The access result.
     */
    ComponentAccessResult checkHappeningSoonAccess(@NonNull EncounterContext context);
}

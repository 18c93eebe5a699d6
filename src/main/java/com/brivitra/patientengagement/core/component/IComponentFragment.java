package com.brivitra.patientengagement.core.component;

/**
 * Implemented by Fragments hosted in a Component Host to assist with common Component operations.
 */
@SuppressWarnings("unused")
public interface IComponentFragment {

    /**
     * Called before the fragment is unloaded.
     */
    void handleBeforeUnload();

    /**
     * Checks whether the fragment can be unloaded.
     *
     * @return true if the caller can unload now.  False otherwise.
     */
    boolean canUnload();

    /**
     * Callback used when unloading a fragment.
     */
    interface OnBeforeUnloadCallback {
    }
}

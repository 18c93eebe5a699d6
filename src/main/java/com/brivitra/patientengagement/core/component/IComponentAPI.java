package com.brivitra.patientengagement.core.component;

/**
 * Marker for every component API that is registered in {@link ComponentAPIProvider}.
 */
public interface IComponentAPI {
}

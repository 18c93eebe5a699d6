package com.brivitra.patientengagement.core.session;

import java.io.Serializable;

/**
 * An encounter that a screen was opened from.
 */
public class EncounterContext implements Serializable {
}

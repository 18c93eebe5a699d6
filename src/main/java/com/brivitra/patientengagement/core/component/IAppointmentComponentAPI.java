package com.brivitra.patientengagement.core.component;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.session.PatientContext;

/**
 * Provides access to appointment features.
 */
@SuppressWarnings("unused")
public interface IAppointmentComponentAPI extends IComponentAPI {
    /**
     * Check if the current user has access to appointment features.
     *
     * @return ComponentAccessResult indicating whether appointment access is allowed.
     */
    ComponentAccessResult checkAccess();

    /**
     * Creates an {@link Intent} to view an appointment.
     *
     * @param patientContext The patient context.
     * @param context       A context.
     * @param appointmentId The appointment ID to display.
     * @return The {@link Intent} that can be started
     */
    Intent createAppointmentIntent(@NonNull PatientContext patientContext, @NonNull Context context, @Nullable String appointmentId);

    /**
     * Creates an {@link Intent} to view the details of an existing appointment.
     *
     * @param context     A context.
     * @param provider    The appointment provider.
     * @return The {@link Intent} that can be started
     */
    Intent createDetailIntent(@NonNull Context context, @NonNull IAppointmentProvider provider);

    /**
     * Creates an {@link Intent} to view the schedule activity.
     *
     * @param patientContext The patient context.
     * @param context        A context.
     * @param organizationId The ID of the organization to schedule using.
     * @param departmentId   The department ID.
     * @return The {@link Intent} that can be started.
     */
    Intent createScheduleIntent(@NonNull PatientContext patientContext, @NonNull Context context, @Nullable String organizationId, @Nullable String departmentId);

    /**
     * Create an {@link Intent} to cancel an existing appointment.
     *
     * @param patientContext The patient context.
     * @param context       A context.
     * @param appointmentId The appointment to cancel.
     * @return The {@link Intent} that can be started.
     */
    Intent createCancelIntent(@NonNull PatientContext patientContext, @NonNull Context context, @NonNull String appointmentId);

    /**
     * Abstraction of an existing appointment to expose minimal needed details.
     */
    interface IAppointmentProvider {
        /**
         * Gets the appointment ID.
         *
         * @return The appointment ID.
         */
        String getId();

        /**
         * Gets the {@link PEOrganizationInfo} associated with this appointment.
         *
         * @return The {@link PEOrganizationInfo}.
         */
        PEOrganizationInfo getOrganization();

        /**
         * Checks whether this appointment can be canceled.
         *
         * @return True if this appointment can be canceled.
         */
        boolean isCancelable();
    }
}

package com.brivitra.patientengagement.core.component;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.session.PatientContext;

/**
 * Provides functionality to start native message flow.
 */
@SuppressWarnings("unused")
public interface INativeMessagesComponentAPI extends IComponentAPI {
    /**
     * Create an {@link Intent} to start the native compose message flow.
     *
     * @param patientContext The patient context.
     * @param context A context.
     * @param provider An IMessageProvider to start the compose intent for.
     * @return The {@link Intent} that can be started.
     */
    Intent createNativeMessageIntent(@NonNull PatientContext patientContext, @NonNull Context context, @NonNull IMessagingComponentAPI.IMessageProvider provider);
}

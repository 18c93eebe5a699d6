/*
 * Carries a web page's inputs between components as a Parcelable. The user and patient contexts go
 * in, along with the department (the page's path) and its query parameters. writeToParcel writes
 * four values and the Parcel constructor reads them back in the same order. A change to one side
 * must be made to the other, or the reads will cast the wrong values.
 */
package com.brivitra.patientengagement.core.mychartweb;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.UserContext;

import java.util.ArrayList;
import java.util.List;

/**
 * What a web view fragment needs to open a page: who is signed in, for which patient, the page
 * (department) and its parameters.
 */
public class MyChartWebArgs implements Parcelable {
    private final UserContext userContext;
    private final PatientContext patientContext;
    private final String department;
    private final ArrayList<Parameter> parameters;

    public MyChartWebArgs(UserContext userContext, PatientContext patientContext, String department,
            List<Parameter> parameters) {
        this.userContext = userContext;
        this.patientContext = patientContext;
        this.department = department;
        // A null list becomes an empty one, so callers that loop over getParameters() never see
        // null. The list is copied either way.
        this.parameters = parameters == null ? new ArrayList<>() : new ArrayList<>(parameters);
    }

    @SuppressWarnings("unchecked")
    private MyChartWebArgs(Parcel in) {
        // Reads back in the order writeToParcel wrote: user, patient, department, parameters.
        this((UserContext) in.readSerializable(), (PatientContext) in.readSerializable(), in.readString(),
                (ArrayList<Parameter>) in.readSerializable());
    }

    public UserContext getUserContext() {
        return userContext;
    }

    public PatientContext getPatientContext() {
        return patientContext;
    }

    public String getDepartment() {
        return department;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<Parameter> getParameters() {
        return parameters;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(userContext);
        dest.writeSerializable(patientContext);
        dest.writeString(department);
        dest.writeSerializable(parameters);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MyChartWebArgs> CREATOR = new Creator<MyChartWebArgs>() {
        @Override
        public MyChartWebArgs createFromParcel(Parcel in) {
            return new MyChartWebArgs(in);
        }

        @Override
        public MyChartWebArgs[] newArray(int size) {
            return new MyChartWebArgs[size];
        }
    };
}

package com.brivitra.patientengagement.core.component;

/**
 * The authentication component's API.
 */
public interface IAuthenticationComponentAPI extends IComponentAPI {

    /**
     * An organization's entry in the phonebook of servers a user can sign in to.
     */
    interface IPhonebookEntry {
    }
}

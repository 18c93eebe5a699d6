/*
 * A checked exception whose message describes the failed web service call.
 */
package com.brivitra.patientengagement.core.webservice;

public class WebServiceFailedException extends Exception {
    public WebServiceFailedException(String message) {
        super(message);
    }
}

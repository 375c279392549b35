// Stand-in for com.pritanor.android.network.models.SMTResponse, a class of the push SDK absent from
// com.pritanor (push is a service not rebuilt): a network response's body and which API it answers.
package com.pritanor.android.network.models;

public class SMTResponse {
    public String response;
    public String smtApiTypeID;
}

/*
 * A status response whose CallInfo holds a list of contacts.
 */
package com.bridalin.callserviceclient.json.response;

import com.bridalin.callserviceclient.json.model.ContactModel;

import java.util.List;

public class ContactResponse extends BaseResponse {
	public List<ContactModel> CallInfo;
}

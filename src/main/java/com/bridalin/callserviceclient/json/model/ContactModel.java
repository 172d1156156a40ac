/*
 * A saved contact as the JSON maps it, with every field kept as text, the id included;
 * CommonlyContactListAdapter reads the name, phone and address through the getters.
 */
package com.bridalin.callserviceclient.json.model;

public class ContactModel {
	/**
	 * The id is a String here, while the other models use int ids.
	 */
	private String id;
	private String custname;
	private String custtel;
	private String custaddress;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCustname() {
		return custname;
	}

	public void setCustname(String custname) {
		this.custname = custname;
	}

	public String getCusttel() {
		return custtel;
	}

	public void setCusttel(String custtel) {
		this.custtel = custtel;
	}

	public String getCustaddress() {
		return custaddress;
	}

	public void setCustaddress(String custaddress) {
		this.custaddress = custaddress;
	}
}

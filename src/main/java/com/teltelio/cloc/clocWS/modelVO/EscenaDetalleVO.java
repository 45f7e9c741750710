/*
 * Holds one scene's identifier, coordinates, description and capture name, all as strings, so JSON
 * built from it shows them as text; the REST test reads an escenaId back as a string and a
 * latitude of 60 as "60.0".
 */
package com.teltelio.cloc.clocWS.modelVO;

import java.io.Serializable;

/**
 * Serializable value object for one scene's detail. Coordinates travel as text.
 */
public class EscenaDetalleVO implements Serializable {

	private static final long serialVersionUID = -3189417664752160594L;

	/**
	 * Kept as text, so callers turn the numeric id into a string before setting it and compare it
	 * as a string.
	 */
	private String escenaId;
	private String latitud;
	private String longitud;
	private String descripcion;
	private String captura;

	public EscenaDetalleVO() {

	}

	public String getEscenaId() {
		return escenaId;
	}

	public void setEscenaId(String escenaId) {
		this.escenaId = escenaId;
	}

	public String getLatitud() {
		return latitud;
	}

	public void setLatitud(String latitud) {
		this.latitud = latitud;
	}

	public String getLongitud() {
		return longitud;
	}

	public void setLongitud(String longitud) {
		this.longitud = longitud;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getCaptura() {
		return captura;
	}

	public void setCaptura(String captura) {
		this.captura = captura;
	}

}

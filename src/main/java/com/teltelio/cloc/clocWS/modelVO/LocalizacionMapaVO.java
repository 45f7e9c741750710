package com.teltelio.cloc.clocWS.modelVO;

import java.io.Serializable;

/**
 * Serializable value object for one scene as a point on the map, tagged with its film's original
 * title.
 */
public class LocalizacionMapaVO implements Serializable {

	/**
	 * Changing this value makes instances serialized with the current one fail to deserialize.
	 */
	private static final long serialVersionUID = 2736402580123645013L;

	/**
	 * Numeric here but text in EscenaDetalleVO, so the two ids serialize differently.
	 */
	private long escenaId;
	/**
	 * Primitive coordinates are never null; an unset one reads as 0.0.
	 */
	private double latitud;
	private double longitud;
	private String tituloVO;

	public LocalizacionMapaVO() {

	}

	public long getEscenaId() {
		return escenaId;
	}

	public void setEscenaId(long escenaId) {
		this.escenaId = escenaId;
	}

	public double getLatitud() {
		return latitud;
	}

	public void setLatitud(double latitud) {
		this.latitud = latitud;
	}

	public double getLongitud() {
		return longitud;
	}

	public void setLongitud(double longitud) {
		this.longitud = longitud;
	}

	public String getTituloVO() {
		return tituloVO;
	}

	public void setTituloVO(String tituloVO) {
		this.tituloVO = tituloVO;
	}

}

/*
 * Serializable data holder that pairs four text fields with a list of EscenaDetalleVO entries. The
 * no-argument constructor builds it empty, setters fill it and getters read it back, with no
 * checks, so each field stays null until set.
 */
package com.teltelio.cloc.clocWS.modelVO;

import java.io.Serializable;
import java.util.List;

public class LocalizacionDetalleVO implements Serializable {

	private static final long serialVersionUID = -8596773961171348791L;
	
	private String tituloVO;
	private String tituloESP;
	private String anyo;
	private String director;
	
	/**
	 * Holds the caller's list itself rather than a copy, so later changes to that list show
	 * through the getter.
	 */
	private List<EscenaDetalleVO> escenaDetalleList;
	
	public LocalizacionDetalleVO() {
		
	}

	public String getTituloVO() {
		return tituloVO;
	}

	public void setTituloVO(String tituloVO) {
		this.tituloVO = tituloVO;
	}

	public String getTituloESP() {
		return tituloESP;
	}

	public void setTituloESP(String tituloESP) {
		this.tituloESP = tituloESP;
	}

	public String getAnyo() {
		return anyo;
	}

	public void setAnyo(String anyo) {
		this.anyo = anyo;
	}

	public String getDirector() {
		return director;
	}

	public void setDirector(String director) {
		this.director = director;
	}

	public List<EscenaDetalleVO> getEscenaDetalleList() {
		return escenaDetalleList;
	}

	public void setEscenaDetalleList(List<EscenaDetalleVO> escenaDetalleList) {
		this.escenaDetalleList = escenaDetalleList;
	}
	
}

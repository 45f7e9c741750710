/*
 * Maps the table PELICULA as a JPA entity holding a film's original and Spanish titles, year,
 * director and entry and exit dates. The annotations are on the getters, so the provider uses
 * property access through each getter and setter pair. Escena refers to it through PELICULA_ID,
 * and the example programs read it back by id, by title and as a full list.
 */
package com.teltelio.cloc.clocWS.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "PELICULA")
public class Pelicula implements Serializable {

	private static final long serialVersionUID = -7434379013994659142L;
	private long peliculaId;
	private Date dataAlta;
	private Date dataBaja;
	private String anyo;
	private String tituloVO;
	private String tituloESP;
	private String director;
	
	
	public Pelicula() {
		
	}
	
	public Pelicula(Long peliculaId, Date dataAlta, Date dataBaja, String anyo,
			String tituloVO, String tituloESP, String director) {
		this.dataAlta = dataAlta;
		this.dataBaja = dataBaja;
		this.anyo = anyo;
		this.tituloVO = tituloVO;
		this.tituloESP = tituloESP;
		this.director = director;
	}
	
	/**
	 * For new films: no id is taken, since the provider fills it in when the film is persisted.
	 */
	public Pelicula(Date dataAlta, Date dataBaja, String anyo, String tituloVO,
			String tituloESP, String director) {
		this.dataAlta = dataAlta;
		this.dataBaja = dataBaja;
		this.anyo = anyo;
		this.tituloVO = tituloVO;
		this.tituloESP = tituloESP;
		this.director = director;
	}



	/**
	 * AUTO leaves the choice of id generation to the persistence provider; the column must be
	 * unique and non-null.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "PELICULA_ID", unique = true, nullable = false, precision = 6, scale = 0)
	public long getPeliculaId() {
		return peliculaId;
	}
	public void setPeliculaId(long peliculaId) {
		this.peliculaId = peliculaId;
	}
	
	/**
	 * Only the calendar day is stored, and DATA_ALTA must be present.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "DATA_ALTA", nullable = false)
	public Date getDataAlta() {
		return dataAlta;
	}
	public void setDataAlta(Date dataAlta) {
		this.dataAlta = dataAlta;
	}
	
	/**
	 * DATA_BAJA may be null, so a film without an end date is valid.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "DATA_BAJA", nullable = true)
	public Date getDataBaja() {
		return dataBaja;
	}
	public void setDataBaja(Date dataBaja) {
		this.dataBaja = dataBaja;
	}
	
	/**
	 * The year is kept as text of up to 4 characters, such as "1999", and may be null.
	 */
	@Column(name = "ANYO", nullable = true, length = 4)
	public String getAnyo() {
		return anyo;
	}
	public void setAnyo(String anyo) {
		this.anyo = anyo;
	}
	
	/**
	 * The original title is the only required text column; the Spanish title and the director may
	 * be null.
	 */
	@Column(name = "TITULO_VO", nullable = false, length = 120)
	public String getTituloVO() {
		return tituloVO;
	}
	public void setTituloVO(String tituloVO) {
		this.tituloVO = tituloVO;
	}
	
	@Column(name = "TITULO_ESP", nullable = true, length = 120)
	public String getTituloESP() {
		return tituloESP;
	}
	public void setTituloESP(String tituloESP) {
		this.tituloESP = tituloESP;
	}
	
	@Column(name = "DIRECTOR", nullable = true, length = 120)
	public String getDirector() {
		return director;
	}
	public void setDirector(String director) {
		this.director = director;
	}
		
	
}

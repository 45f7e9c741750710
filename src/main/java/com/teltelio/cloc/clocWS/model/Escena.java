/*
 * Maps the table ESCENA as a JPA entity: one filmed scene with its film, entry and exit dates,
 * description, coordinates and a capture text. The mapping annotations sit on the getters, so the
 * provider reads and writes values through the getter and setter pairs rather than through the
 * fields. Each scene belongs to exactly one Pelicula through the non-null PELICULA_ID join column,
 * and that film is loaded together with the scene.
 */
package com.teltelio.cloc.clocWS.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "ESCENA")
public class Escena implements Serializable {
	
	private static final long serialVersionUID = 607199239590527936L;
	private long escenaId;
	private Pelicula pelicula;
	private Date dataAlta;
	private Date dataBaja;
	private String descripcion;
	private double latitud;
	private double longitud;
	private String captura;
	
	
	public Escena() {
		
	}
	
	public Escena(long escenaId, Pelicula pelicula, Date dataAlta,
			Date dataBaja, String descripcion, double latitud, double longitud,
			String captura) {
		super();
		this.pelicula = pelicula;
		this.dataAlta = dataAlta;
		this.dataBaja = dataBaja;
		this.descripcion = descripcion;
		this.latitud = latitud;
		this.longitud = longitud;
		this.captura = captura;
	}
	


	/**
	 * For new scenes: no id is taken, so the generated id is set by the provider when the scene is
	 * persisted.
	 */
	public Escena(Pelicula pelicula, Date dataAlta,
			Date dataBaja, String descripcion, double latitud, double longitud,
			String captura) {
		super();
		this.pelicula = pelicula;
		this.dataAlta = dataAlta;
		this.dataBaja = dataBaja;
		this.descripcion = descripcion;
		this.latitud = latitud;
		this.longitud = longitud;
		this.captura = captura;
	}

	/**
	 * AUTO lets the persistence provider choose how ids are generated, so callers leave escenaId
	 * unset before saving.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "ESCENA_ID", unique = true, nullable = false, precision = 6, scale = 0)
	public long getEscenaId() {
		return escenaId;
	}
	public void setEscenaId(long escenaId) {
		this.escenaId = escenaId;
	}
	
	/**
	 * With EAGER fetching the film comes back with every scene, so getPelicula() can be read
	 * straight after a query, as MainEscenaExample does.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "PELICULA_ID", nullable = false)
	public Pelicula getPelicula() {
		return pelicula;
	}
	public void setPelicula(Pelicula pelicula) {
		this.pelicula = pelicula;
	}
	
	/**
	 * The DATE temporal type stores only the calendar day, so any time-of-day part of the Date is
	 * dropped.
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
	 * DATA_BAJA may be null, unlike DATA_ALTA, so a scene need not have an end date.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "DATA_BAJA", nullable = true)
	public Date getDataBaja() {
		return dataBaja;
	}
	public void setDataBaja(Date dataBaja) {
		this.dataBaja = dataBaja;
	}
	
	@Column(name = "DESCRIPCION", nullable = true, length = 255)
	public String getDescripcion() {
		return descripcion;
	}
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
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
	
	/**
	 * The capture text is limited to 120 characters and the description to 255; both may be null.
	 */
	@Column(name = "CAPTURA", nullable = true, length = 120)
	public String getCaptura() {
		return captura;
	}
	public void setCaptura(String captura) {
		this.captura = captura;
	}
	
}

/*
 * Exposes a JAX-RS resource under /rest that answers location searches and add requests by
 * delegating to EscenaBO and turning its results into JSON text. The two list searches share one
 * output shape: an object with a "localizaciones" array whose items carry escenaId, tituloVO,
 * latitud and longitud. The scene lookup wraps one detail object in a one-element
 * "localizacionDetalle" array, and the POST endpoint hands the received object straight to the
 * business object. Every method builds its own EscenaBO, so nothing is kept between requests.
 */
package com.teltelio.cloc.clocWS.controller;

import com.teltelio.cloc.clocWS.BO.EscenaBO;
import com.teltelio.cloc.clocWS.modelVO.LocalizacionDetalleVO;
import com.teltelio.cloc.clocWS.modelVO.LocalizacionMapaVO;

import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each method path below is appended to this root, for example /rest/buscarPorTitulo/{titulo}.
 */
@Path("/rest")
public class ClocController {

	/**
	 * Returns the locations near a coordinate pair, widening the search in up to three steps until
	 * something is found.
	 */
	@GET
	@Path("/buscarPorUbicacion/{latitud}/{longitud}")
	@Produces({"application/json"})
	public Response buscarPorUbicacion(@PathParam("latitud") String latitud,
			@PathParam("longitud") String longitud) {
		
		EscenaBO escenaBO = new EscenaBO();
		
		// Commas become dots so that a decimal comma such as "40,41" is passed on as "40.41"; the
		// last argument starts at 1 and is raised only while nothing is found.
		List<LocalizacionMapaVO> localizacionesMapaList = escenaBO.findByUbicacionYDistancia(latitud.replace(",","."), longitud.replace(",","."), 1);
		
		//Si no hay resultados, aumentamos el margen de búsqueda
		if (localizacionesMapaList.isEmpty()) {
			localizacionesMapaList = escenaBO.findByUbicacionYDistancia(latitud.replace(",","."), longitud.replace(",","."), 3);
		}
		// Runs only if the call with 3 was also empty. For example, if the call with 1 is empty
		// and the call with 3 finds two results, the call with 10 is skipped. If 10 is empty too,
		// the reply still carries an empty "localizaciones" array.
		if (localizacionesMapaList.isEmpty()) {
			localizacionesMapaList = escenaBO.findByUbicacionYDistancia(latitud.replace(",","."), longitud.replace(",","."), 10);
		}
		
		JSONObject jsonFinal = new JSONObject();
		// Array nivel --> localizacionesList
		 JSONArray jsonArrayLocalizacionMapa = new JSONArray();
		// Object nivel --> localizacionMapa
		 JSONObject jsonLocalizacionMapa;
		
		String result = "";
		// Each VO becomes one array item, in the order the list returned them.
		for (LocalizacionMapaVO localizacionMapaVO : localizacionesMapaList) {
			jsonLocalizacionMapa = new JSONObject();
			jsonLocalizacionMapa.put("escenaId", localizacionMapaVO.getEscenaId());
			jsonLocalizacionMapa.put("tituloVO", localizacionMapaVO.getTituloVO());
			jsonLocalizacionMapa.put("latitud", localizacionMapaVO.getLatitud());
			jsonLocalizacionMapa.put("longitud", localizacionMapaVO.getLongitud());
			jsonArrayLocalizacionMapa.put(jsonLocalizacionMapa);
		}
		jsonFinal.put("localizaciones", jsonArrayLocalizacionMapa);
		result = jsonFinal.toString();
		
		// The status is 200 whether or not any location was found.
		return Response.status(200).entity(result).build();
	}
	
	/**
	 * Same JSON shape as buscarPorUbicacion, but the list comes from a title search that gets the
	 * path text unchanged and has no widening step.
	 */
	@GET
	@Path("/buscarPorTitulo/{titulo}")
	@Produces({"application/json"})
	public Response buscarPorTitulo(@PathParam("titulo") String titulo) {
		
		EscenaBO escenaBO = new EscenaBO();
		
		List<LocalizacionMapaVO> localizacionesMapaList = escenaBO.findEscenasByTitulo(titulo);
		
		JSONObject jsonFinal = new JSONObject();
		// Array nivel --> localizacionesList
		 JSONArray jsonArrayLocalizacionMapa = new JSONArray();
		// Object nivel --> localizacionMapa
		 JSONObject jsonLocalizacionMapa;
		 
		 String result = "";
			for (LocalizacionMapaVO localizacionMapaVO : localizacionesMapaList) {
				jsonLocalizacionMapa = new JSONObject();
				jsonLocalizacionMapa.put("escenaId", localizacionMapaVO.getEscenaId());
				jsonLocalizacionMapa.put("tituloVO", localizacionMapaVO.getTituloVO());
				jsonLocalizacionMapa.put("latitud", localizacionMapaVO.getLatitud());
				jsonLocalizacionMapa.put("longitud", localizacionMapaVO.getLongitud());
				jsonArrayLocalizacionMapa.put(jsonLocalizacionMapa);
			}
			jsonFinal.put("localizaciones", jsonArrayLocalizacionMapa);
			result = jsonFinal.toString();
		
		return Response.status(200).entity(result).build();
	}
	
	@GET
	@Path("/buscarPorEscena/{escenaId}")
	@Produces({"application/json"})
	public Response buscarPorEscena(@PathParam("escenaId") String escenaId) {
		
		EscenaBO escenaBO = new EscenaBO();
		
		// The path value is passed on as a String; any conversion to a numeric id is left to
		// EscenaBO.
		LocalizacionDetalleVO localizacionDetalle = escenaBO.findEscenasByEscenaId(escenaId);
		
		JSONObject jsonlocalizacionDetalle = new JSONObject();
		JSONObject jsonFinal = new JSONObject();
		// Array nivel --> localizacionesList
		 JSONArray jsonArrayLocalizacionDetalle = new JSONArray();
		 
		 String result = "";
			jsonlocalizacionDetalle.put("tituloVO", localizacionDetalle.getTituloVO());
			jsonlocalizacionDetalle.put("tituloESP", localizacionDetalle.getTituloESP());
			jsonlocalizacionDetalle.put("anyo", localizacionDetalle.getAnyo());
			jsonlocalizacionDetalle.put("diretor", localizacionDetalle.getDirector());
			jsonlocalizacionDetalle.put("escenaDetalleVO", localizacionDetalle.getEscenaDetalleList());
			// The single detail object is still wrapped in an array, so clients read
			// localizacionDetalle[0].
			jsonArrayLocalizacionDetalle.put(jsonlocalizacionDetalle);
			jsonFinal.put("localizacionDetalle", jsonArrayLocalizacionDetalle);
			// Appending to the empty string calls the object's toString, giving the same text as
			// jsonFinal.toString().
			result += jsonFinal;
		
		return Response.status(200).entity(result).build();
	}
	
	/**
	 * Creates a location from the request body mapped onto LocalizacionDetalleVO and answers 201
	 * with a plain message.
	 */
	@POST
	@Path("/anadirLocalizacion")
	@Consumes("application/json")
	public Response anadirLocalizacion(LocalizacionDetalleVO localizacionDetalleVO) {
 
		// The message uses the object's toString before it is stored, so it shows the input as it
		// was received.
		String result = "localizacionDetalle created : " + localizacionDetalleVO;
		
		EscenaBO escenaBO = new EscenaBO();
		escenaBO.anadirUbicacion(localizacionDetalleVO);
		
 
		return Response.status(201).entity(result).build();
	}
}

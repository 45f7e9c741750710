/*
 * Runs the service's REST resources in memory through JerseyTest and checks them against what the
 * DAOs persist and what the search routes return. The helpers chain together: localizacion builds
 * a request body, anadir posts it and returns only the status, get fails unless the status is 200
 * and returns the body, and buscar pulls the "localizaciones" array out of that body. Rows stay in
 * the database after each test, so every assertion depends only on the titles and coordinates its
 * own test stores.
 */
package com.teltelio.cloc.clocWS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.teltelio.cloc.clocWS.DAO.EscenaDAO;
import com.teltelio.cloc.clocWS.DAO.PeliculaDAO;
import com.teltelio.cloc.clocWS.model.Escena;
import com.teltelio.cloc.clocWS.model.Pelicula;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.persistence.PersistenceException;
import javax.ws.rs.ProcessingException;
import javax.ws.rs.client.Entity;
import javax.ws.rs.core.Application;
import javax.ws.rs.core.Response;

import org.glassfish.jersey.server.ResourceConfig;
import org.glassfish.jersey.test.JerseyTest;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/**
 * Pruebas de los recursos REST contra la base de datos cloc_test. Cada prueba guarda sus propios
 * titulos y coordenadas, a mas de 10 grados de las de las otras pruebas.
 */
public class ServicioRestTest extends JerseyTest {

	@Override
	protected Application configure() {
		// Como web.xml: Jersey busca los recursos en el paquete del servicio
		return new ResourceConfig().packages("com.teltelio.cloc.clocWS");
	}

	/**
	 * Builds a body with exactly one scene; the year is always "1999" and the director,
	 * description and capture are derived from tituloVO, which the later assertions rely on.
	 * Coordinates are strings, so callers can send decimal commas such as "40,4168".
	 */
	private static JSONObject localizacion(String tituloVO, String tituloESP, String latitud,
			String longitud) {
		JSONObject escena = new JSONObject().put("latitud", latitud).put("longitud", longitud)
				.put("descripcion", "Escena de " + tituloVO).put("captura", tituloVO + ".jpg");
		return new JSONObject().put("tituloVO", tituloVO).put("tituloESP", tituloESP)
				.put("anyo", "1999").put("director", "Director de " + tituloVO)
				.put("escenaDetalleList", new JSONArray().put(escena));
	}

	/**
	 * Only the status is returned; a server-side failure does not come back as a status here but
	 * makes the call throw.
	 */
	private int anadir(JSONObject localizacion) {
		return target("rest/anadirLocalizacion").request()
				.post(Entity.json(localizacion.toString())).getStatus();
	}

	/**
	 * Every caller fails at this assertion on any non-200 status, before any JSON is parsed.
	 */
	private String get(String ruta) {
		Response response = target(ruta).request().get();
		assertEquals(200, response.getStatus());
		return response.readEntity(String.class);
	}

	private JSONArray buscar(String ruta) {
		return new JSONObject(get(ruta)).getJSONArray("localizaciones");
	}

	@Test
	public void anadirLocalizacionGuardaLaPrimeraEscenaEnLaPeliculaDelTitulo() {
		JSONObject localizacion = localizacion("Vertigo Norte", "Vertigo del norte", "40,4168", "-3.7038");
		// A second scene is appended at 41/-3, but the assertions below expect only the first
		// scene to be stored.
		localizacion.getJSONArray("escenaDetalleList").put(new JSONObject().put("latitud", "41")
				.put("longitud", "-3"));
		assertEquals(201, anadir(localizacion));
		Pelicula pelicula = new PeliculaDAO().findByExactTitulo("Vertigo Norte");
		assertEquals("Director de Vertigo Norte", pelicula.getDirector());
		List<Escena> escenas = new EscenaDAO().findEscenasByPeliculaId(pelicula.getPeliculaId());
		assertEquals(1, escenas.size());
		// The decimal comma in "40,4168" must be read as 40.4168, with no tolerance allowed.
		assertEquals(40.4168, escenas.get(0).getLatitud(), 0);

		// Un tituloVO o un tituloESP igual a un titulo guardado, en otra caja, no crea otra pelicula
		assertEquals(201, anadir(localizacion("VERTIGO DEL NORTE", "Vertigo 2", "40.5", "-3.6")));
		assertEquals(201, anadir(localizacion("Vertigo 3", "vertigo norte", "40.6", "-3.5")));
		// One scene from the first post plus one from each of the two case-insensitive matches
		// gives 3 scenes under the same film.
		assertEquals(3, new EscenaDAO().findEscenasByPeliculaId(pelicula.getPeliculaId()).size());
		assertNull(new PeliculaDAO().findByTitulo("Vertigo 2"));
		assertNull(new PeliculaDAO().findByTitulo("Vertigo 3"));
	}

	@Test
	public void anadirLocalizacionQueNoSeGuardaDevuelveError() {
		// DESCRIPCION admite 255 caracteres y TITULO_VO 120
		JSONObject localizacion = localizacion("Heat", "Heat", "-70", "70");
		localizacion.getJSONArray("escenaDetalleList").getJSONObject(0).put("descripcion", "x".repeat(256));
		// En memoria el fallo del servidor llega como ProcessingException; Jetty responde 500
		assertThrows(ProcessingException.class, () -> anadir(localizacion));
		// After the failed post, nothing was stored for Heat, so the title search returns an empty
		// array.
		assertEquals(0, buscar("rest/buscarPorTitulo/Heat").length());

		// Going straight through the DAO, the oversized title fails as a PersistenceException, not
		// as an HTTP error.
		Pelicula pelicula = new Pelicula();
		pelicula.setTituloVO("x".repeat(121));
		pelicula.setDataAlta(new Date());
		assertThrows(PersistenceException.class, () -> new PeliculaDAO().addPelicula(pelicula));
	}

	@Test
	public void buscarPorTituloEncuentraParteDeCualquierTitulo() {
		anadir(localizacion("Lost Highway", "Carretera perdida", "10", "10"));
		for (String parte : Arrays.asList("HIGHWAY", "PERDIDA")) {
			JSONArray localizaciones = buscar("rest/buscarPorTitulo/" + parte);
			assertEquals(1, localizaciones.length());
			assertEquals("Lost Highway", localizaciones.getJSONObject(0).getString("tituloVO"));
			assertEquals(10.0, localizaciones.getJSONObject(0).getDouble("latitud"), 0);
		}
		// No match yields an empty array in the body, not a missing key or an error status.
		assertEquals("{\"localizaciones\":[]}", get("rest/buscarPorTitulo/ningunaPelicula"));
	}

	@Test
	public void buscarPorUbicacionAmpliaElMargenHasta10() {
		anadir(localizacion("Mad Max", "Salvajes de la carretera", "-30.5", "120.5"));
		anadir(localizacion("Mad Max", "Salvajes de la carretera", "-32.5", "120.5"));
		// Decimal commas also work in the path. From -30.6, the scene at -30.5 is 0.1 degrees away
		// and the one at -32.5 is 1.9 away, and only the nearer one is expected.
		JSONArray cerca = buscar("rest/buscarPorUbicacion/-30,6/120,4");
		assertEquals(1, cerca.length());
		assertEquals(-30.5, cerca.getJSONObject(0).getDouble("latitud"), 0);
		assertEquals("Mad Max", cerca.getJSONObject(0).getString("tituloVO"));

		// A unos 2 grados solo se encuentra con el margen ampliado
		JSONArray ampliado = buscar("rest/buscarPorUbicacion/-34.6/120.5");
		assertEquals(1, ampliado.length());
		assertEquals(-32.5, ampliado.getJSONObject(0).getDouble("latitud"), 0);

		// This point is more than 10 degrees from every point these tests store, so even the
		// widest margin finds nothing.
		assertEquals(0, buscar("rest/buscarPorUbicacion/-60/160").length());
	}

	@Test
	public void buscarPorEscenaDevuelveLaPeliculaConTodasSusEscenas() {
		anadir(localizacion("Blade Runner", "Cazador implacable", "60", "-100"));
		anadir(localizacion("Blade Runner", "Cazador implacable", "61", "-101"));
		// Either stored scene may come first if both fall within the margin, so the loop below
		// matches scenes by escenaId, not by position.
		long escenaId = buscar("rest/buscarPorUbicacion/60/-100").getJSONObject(0).getLong("escenaId");

		JSONObject detalle = new JSONObject(get("rest/buscarPorEscena/" + escenaId))
				.getJSONArray("localizacionDetalle").getJSONObject(0);
		assertEquals("Blade Runner", detalle.getString("tituloVO"));
		assertEquals("Cazador implacable", detalle.getString("tituloESP"));
		assertEquals("1999", detalle.getString("anyo"));
		assertEquals("Director de Blade Runner", detalle.getString("diretor"));
		JSONArray escenas = detalle.getJSONArray("escenaDetalleVO");
		assertEquals(2, escenas.length());
		for (int i = 0; i < escenas.length(); i++) {
			JSONObject escena = escenas.getJSONObject(i);
			// escenaId comes back as text, hence the comparison with String.valueOf; doubles come
			// back as strings such as "60.0".
			if (escena.getString("escenaId").equals(String.valueOf(escenaId))) {
				assertEquals("60.0", escena.getString("latitud"));
				assertEquals("-100.0", escena.getString("longitud"));
				assertEquals("Escena de Blade Runner", escena.getString("descripcion"));
				assertEquals("Blade Runner.jpg", escena.getString("captura"));
			} else {
				assertEquals("61.0", escena.getString("latitud"));
			}
		}
	}

	/**
	 * The greeting bodies carry text before the JSON object, so the body is cut at the first '{'.
	 * A body with no '{' makes substring(-1) throw.
	 */
	private List<Object> ciudades(String ruta) {
		String cuerpo = get(ruta);
		return new JSONObject(cuerpo.substring(cuerpo.indexOf('{'))).getJSONArray("ArryString").toList();
	}

	@Test
	public void saludosDevuelvenSusCiudades() {
		// The comparisons are between lists, so the cities must come back in exactly this order.
		assertEquals(Arrays.asList("Avila", "Burgos", "León"), ciudades("greeting"));
		assertEquals(Arrays.asList("Segovia", "Soria", "Valladolid", "Zamora"), ciudades("greeting2/saludar"));
		assertEquals(Arrays.asList("Palencia", "Salamanca"), ciudades("greeting2/despedir"));
	}
}

/*
 * Runs the console example mains with System.out redirected into memory, then checks the printed
 * text for rows each test has just saved. Every test persists its data first, since the mains only
 * read from the database and print. The salida helper restores the original console in a finally
 * block, so a main that throws cannot leave System.out captured for later tests.
 */
package com.teltelio.cloc.clocWS.hello;

import static org.junit.Assert.assertTrue;

import com.teltelio.cloc.clocWS.DAO.EscenaDAO;
import com.teltelio.cloc.clocWS.DAO.PeliculaDAO;
import com.teltelio.cloc.clocWS.model.Escena;
import com.teltelio.cloc.clocWS.model.Pelicula;
import com.teltelio.cloc.common.HibernateUtil;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Date;

import org.hibernate.ReplicationMode;
import org.hibernate.Session;
import org.junit.Test;

/**
 * Pruebas de las comprobaciones de consola sobre los datos que guarda cada prueba.
 */
public class MainExampleTest {

	private static String salida(Runnable main) {
		PrintStream consola = System.out;
		ByteArrayOutputStream salida = new ByteArrayOutputStream();
		// Autoflush plus UTF-8 on both ends keeps all printed text, including accented titles, in
		// the buffer before it is decoded.
		System.setOut(new PrintStream(salida, true, StandardCharsets.UTF_8));
		try {
			main.run();
		} finally {
			System.setOut(consola);
		}
		return salida.toString(StandardCharsets.UTF_8);
	}

	@Test
	public void mainPeliculaListaLasPeliculas() {
		Pelicula pelicula = new Pelicula(new Date(), null, "1966", "The Sand Pebbles",
				"El yang-tse en llamas", "Robert Wise");
		new PeliculaDAO().addPelicula(pelicula);
		String salida = salida(() -> MainPeliculaExample.main(new String[0]));
		// The id is read after addPelicula, so the expected header uses the id the save produced.
		assertTrue(salida.contains("Pelicula" + pelicula.getPeliculaId()
				+ ":\n TituloVO: The Sand Pebbles\n TituloESP: El yang-tse en llamas"));
		assertTrue(salida.contains("PeliculaPorTitulo:\n TituloVO: The Sand Pebbles"));
		assertTrue(salida.contains("@@@@@@@@ Done @@@@@@@@"));
	}

	@Test
	public void mainEscenaListaLasEscenasDeLaPelicula31() {
		Pelicula pelicula = new Pelicula(new Date(), null, "1962", "Lawrence of Arabia",
				"Lawrence de Arabia", "David Lean");
		pelicula.setPeliculaId(31);
		// MainEscenaExample lee la pelicula 31: se guarda con ese id
		Session session = HibernateUtil.getSessionFactory().openSession();
		session.beginTransaction();
		// With ReplicationMode.EXCEPTION, replicate stores the film under the id already set
		// instead of generating one, and it throws if a film with id 31 already exists.
		session.replicate(pelicula, ReplicationMode.EXCEPTION);
		session.getTransaction().commit();
		session.close();
		Escena escena = new Escena(pelicula, new Date(), null, "Wadi Rum", 29.5, 35.4, "wadirum.jpg");
		new EscenaDAO().addEscena(escena);

		String salida = salida(() -> MainEscenaExample.main(new String[0]));
		// Coordinates are printed as "(latitude,longitude)", with no space after the comma.
		assertTrue(salida.contains("Escena " + escena.getEscenaId() + ":\n TituloVO: Lawrence of Arabia\n "
				+ "DescripcioEscena: Wadi Rum\n Coordenadas: (29.5,35.4)"));
	}
}

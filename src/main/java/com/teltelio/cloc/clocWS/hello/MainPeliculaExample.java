/*
 * Console program that runs PeliculaDAO's queries in turn: lookups by id 2 and 100, a full
 * listing, then a title search. It prints the original and Spanish titles each time.
 */
package com.teltelio.cloc.clocWS.hello;

import com.teltelio.cloc.clocWS.DAO.PeliculaDAO;
import com.teltelio.cloc.clocWS.model.Pelicula;

import java.util.List;

public class MainPeliculaExample {

	public static void main(String[] args) {

		System.out.println("@@@@@@@@ Maven + Hibernate + Mysql @@@@@@@@");
		
		PeliculaDAO peliculaDAO = new PeliculaDAO();
		// This empty instance only fills the variable; the first findById replaces it.
		Pelicula pelicula = new Pelicula();
		
		System.out.println("@@@@@@@@ PeliculaDAO findByID example @@@@@@@@");
		pelicula = peliculaDAO.findById(2);
		System.out.println("######### Pelicula2:\n "
				+ "TituloVO: " + pelicula.getTituloVO() + "\n "
				+ "TituloESP: " + pelicula.getTituloESP());
		pelicula = peliculaDAO.findById(100);
		System.out.println("######### Pelicula100:\n "
				+ "TituloVO: " + pelicula.getTituloVO() + "\n "
				+ "TituloESP: " + pelicula.getTituloESP());
		
		System.out.println("@@@@@@@@ PeliculaDAO findByAll example @@@@@@@@");
		List<Pelicula> peliculaList = peliculaDAO.findAll();
		// The listing also prints each film's id, which the single lookups leave out.
		for (Pelicula peliculaAll : peliculaList) {
            System.out.println("#########" + "Pelicula" + peliculaAll.getPeliculaId() + ":\n "
                    + "TituloVO: " + peliculaAll.getTituloVO() + "\n "
                    + "TituloESP: " + peliculaAll.getTituloESP());
        }
		
		System.out.println("@@@@@@@@ PeliculaDAO findByTitulo example @@@@@@@@");
		// The title text is passed exactly as written, mixed case included; how it is matched is
		// decided inside PeliculaDAO.
		pelicula = peliculaDAO.findByTitulo("aND");
		System.out.println("######### PeliculaPorTitulo:\n "
				+ "TituloVO: " + pelicula.getTituloVO() + "\n "
				+ "TituloESP: " + pelicula.getTituloESP());

		System.out.println("@@@@@@@@ Done @@@@@@@@");

	}

}

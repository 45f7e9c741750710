/*
 * Console program that loads the scenes of the film with id 31 through EscenaDAO and prints each
 * scene's id, film title, description and coordinates.
 */
package com.teltelio.cloc.clocWS.hello;

import com.teltelio.cloc.clocWS.DAO.EscenaDAO;
import com.teltelio.cloc.clocWS.model.Escena;

import java.util.List;

public class MainEscenaExample {

	public static void main(String[] args) {

		System.out.println("@@@@@@@@ Maven + Hibernate + Mysql @@@@@@@@");
		
		EscenaDAO escenaDAO = new EscenaDAO();
		
		System.out.println("@@@@@@@@ EscenaDAO findEscenasByPelilucaId example @@@@@@@@");
        List<Escena> escenaList = escenaDAO.findEscenasByPeliculaId(31);
        
        
        // Each entry reads getPelicula(), which Escena maps with eager fetching, so the film is
        // loaded together with its scene.
        for (Escena escenaByPelicula : escenaList) {
            System.out.println("######### Escena " + escenaByPelicula.getEscenaId() + ":\n "
                    + "TituloVO: " + escenaByPelicula.getPelicula().getTituloVO() + "\n "
                    + "DescripcioEscena: " + escenaByPelicula.getDescripcion() + "\n "
                    + "Coordenadas: (" + escenaByPelicula.getLatitud() + "," + escenaByPelicula.getLongitud() + ")");
        }

	}

}

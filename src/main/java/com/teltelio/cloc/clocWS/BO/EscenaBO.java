/*
 * Turns scene records into the value objects the service returns, and stores new scene locations.
 * All data access goes through EscenaDAO and PeliculaDAO, which open and close their own Hibernate
 * session on each call. So several DAO calls inside one method run as separate transactions, and
 * nothing is shared between methods. Searches yield one map entry per scene. The detail lookup
 * rebuilds a film together with all its scenes. Adding a location first finds or creates the film,
 * then saves one scene linked to it.
 */
package com.teltelio.cloc.clocWS.BO;

import com.teltelio.cloc.clocWS.DAO.EscenaDAO;
import com.teltelio.cloc.clocWS.DAO.PeliculaDAO;
import com.teltelio.cloc.clocWS.model.Escena;
import com.teltelio.cloc.clocWS.model.Pelicula;
import com.teltelio.cloc.clocWS.modelVO.EscenaDetalleVO;
import com.teltelio.cloc.clocWS.modelVO.LocalizacionDetalleVO;
import com.teltelio.cloc.clocWS.modelVO.LocalizacionMapaVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EscenaBO {

	public List<LocalizacionMapaVO> findEscenasByTitulo(String titulo) {
		EscenaDAO escenaDAO = new EscenaDAO();
		List<LocalizacionMapaVO> localizacionMapaVOList = new ArrayList<LocalizacionMapaVO>();
		// This is a case-insensitive substring match on either the original or the Spanish title.
		// An empty list comes back when nothing matches; a failed query throws.
		List<Escena> escenasList = escenaDAO.findEscenasByTituloPelicula(titulo);
		for (Escena escena : escenasList) {
			LocalizacionMapaVO localizacionMapaVO = new LocalizacionMapaVO();
			localizacionMapaVO.setEscenaId(escena.getEscenaId());
			localizacionMapaVO.setLatitud(escena.getLatitud());
			localizacionMapaVO.setLongitud(escena.getLongitud());
			localizacionMapaVO.setTituloVO(escena.getPelicula().getTituloVO());
			localizacionMapaVOList.add(localizacionMapaVO);
		}
		return localizacionMapaVOList;
	}

	public List<LocalizacionMapaVO> findByUbicacionYDistancia(final String latitud,
			final String longitud, final double distancia) {
		EscenaDAO escenaDAO = new EscenaDAO();
		List<LocalizacionMapaVO> localizacionMapaVOList = new ArrayList<LocalizacionMapaVO>();
		// Coordinates arrive as text and go straight to Double.parseDouble, so a comma decimal
		// such as "40,4" throws NumberFormatException here; anadirUbicacion swaps commas for dots
		// first.
		List<Escena> escenasList = escenaDAO.findEscenasByUbicacionYDistancia(
				Double.parseDouble(latitud), Double.parseDouble(longitud),
				distancia);
		for (Escena escena : escenasList) {
			LocalizacionMapaVO localizacionMapaVO = new LocalizacionMapaVO();
			localizacionMapaVO.setEscenaId(escena.getEscenaId());
			localizacionMapaVO.setLatitud(escena.getLatitud());
			localizacionMapaVO.setLongitud(escena.getLongitud());
			localizacionMapaVO.setTituloVO(escena.getPelicula().getTituloVO());
			localizacionMapaVOList.add(localizacionMapaVO);
		}
		return localizacionMapaVOList;
	}

	public void anadirUbicacion(LocalizacionDetalleVO localizacionDetalleVO) {
		Pelicula pelicula = new Pelicula();
		PeliculaDAO peliculaDAO = new PeliculaDAO();
		// The film is matched on the original title first, then on the Spanish one. Both lookups
		// compare whole titles ignoring case, and both return null on no match or on a query
		// error.
		pelicula = peliculaDAO.findByExactTitulo(localizacionDetalleVO
				.getTituloVO());

		if (pelicula == null) {
			pelicula = peliculaDAO.findByExactTitulo(localizacionDetalleVO
					.getTituloESP());
		}
		// A new film is built from the request and saved only when neither title matched, so the
		// scene below links to either an existing film or the one just saved.
		if (pelicula == null) {
			pelicula = new Pelicula();
			pelicula.setTituloVO(localizacionDetalleVO.getTituloVO());
			pelicula.setTituloESP(localizacionDetalleVO.getTituloESP());
			pelicula.setDataAlta(new Date());
			pelicula.setAnyo(localizacionDetalleVO.getAnyo());
			pelicula.setDirector(localizacionDetalleVO.getDirector());
			peliculaDAO.addPelicula(pelicula);
		}

		Escena escena = new Escena();
		EscenaDAO escenaDAO = new EscenaDAO();
		// Only the first scene detail is stored and any others are ignored. An empty list throws
		// IndexOutOfBoundsException before the scene is saved, although a film created above stays
		// saved.
		EscenaDetalleVO escenaDetalleVO = localizacionDetalleVO.getEscenaDetalleList()
				.get(0);
		escena.setDataAlta(new Date());
		// Commas become dots so both decimal styles parse, e.g. "40,4168" becomes 40.4168; a null
		// coordinate throws.
		escena.setLatitud(Double.parseDouble(escenaDetalleVO.getLatitud().replaceAll(",", ".")));
		escena.setLongitud(Double.parseDouble(escenaDetalleVO.getLongitud().replaceAll(",", ".")));
		escena.setDescripcion(escenaDetalleVO.getDescripcion());
		escena.setCaptura(escenaDetalleVO.getCaptura());
		escena.setPelicula(pelicula);
		escenaDAO.addEscena(escena);

	}

	public LocalizacionDetalleVO findEscenasByEscenaId(String escenaId) {
		EscenaDAO escenaDAO = new EscenaDAO();
		PeliculaDAO peliculaDAO = new PeliculaDAO();
		// The id string must parse as a long. When no scene has that id, findbyId returns an empty
		// Escena rather than null.
		Escena escena = escenaDAO.findbyId(Long.parseLong(escenaId));
		Pelicula pelicula = peliculaDAO.findById(escena.getPelicula().getPeliculaId());
		// Every scene of that film is listed, the requested one included.
		List<Escena> escenaList = escenaDAO.findEscenasByPeliculaId(pelicula.getPeliculaId());
		LocalizacionDetalleVO localizacionDetalleVO = new LocalizacionDetalleVO();
		
		localizacionDetalleVO.setTituloVO(pelicula.getTituloVO());
		localizacionDetalleVO.setTituloESP(pelicula.getTituloESP());
		localizacionDetalleVO.setAnyo(pelicula.getAnyo());
		localizacionDetalleVO.setDirector(pelicula.getDirector());
		
		List<EscenaDetalleVO> escenaDetalleList = new ArrayList<EscenaDetalleVO>();
		for (Escena e: escenaList) {
			EscenaDetalleVO escenaDetalleVO = new EscenaDetalleVO();
			escenaDetalleVO.setEscenaId(String.valueOf(e.getEscenaId()));
			// String.valueOf always writes a dot decimal, e.g. 40.4168 becomes "40.4168".
			escenaDetalleVO.setLatitud(String.valueOf(e.getLatitud()));
			escenaDetalleVO.setLongitud(String.valueOf(e.getLongitud()));
			escenaDetalleVO.setCaptura(e.getCaptura());
			escenaDetalleVO.setDescripcion(e.getDescripcion());
			escenaDetalleList.add(escenaDetalleVO);
		}
		
		localizacionDetalleVO.setEscenaDetalleList(escenaDetalleList);
		
		return localizacionDetalleVO;
	}
}

/*
 * Reads and saves Escena entities with Hibernate Criteria queries. Each public method opens a
 * fresh session and transaction through openSession and commits after the work. Any failure goes
 * to controlSession for rollback and logging, and the session is closed in finally. So no session
 * outlives a call, and returned entities are detached.
 */
package com.teltelio.cloc.clocWS.DAO;

import com.teltelio.cloc.clocWS.model.Escena;
import com.teltelio.cloc.common.HibernateUtil;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Restrictions;

public class EscenaDAO {

	/**
	 * Failures are rolled back and swallowed, and a missing id yields a new empty Escena, so
	 * callers get no null and cannot tell a miss from an error.
	 */
	public Escena findbyId(long escenaId) {
		Session session = null;
		Escena escena = new Escena();

		try {
			session = openSession(session);
			Criteria criteria = session.createCriteria(Escena.class);
			criteria.add(Restrictions.eq("escenaId", escenaId));

			List<Escena> escenaList = criteria.list();
			if (!escenaList.isEmpty()) {
				escena = escenaList.get(0);
			}
			session.getTransaction().commit();
		} catch (Exception e) {
			controlSession(session, e);
		} finally {
			closeSession(session);
		}
		return escena;
	}

	/**
	 * Rethrows the failure of the query, and returns an empty list if the film has no scenes.
	 */
	public List<Escena> findEscenasByPeliculaId(long peliculaId) {
		Session session = null;
		List<Escena> escenaList = null;

		try {
			session = openSession(session);
			Criteria criteria = session.createCriteria(Escena.class);
			criteria.add(Restrictions.eq("pelicula.peliculaId", peliculaId));

			escenaList = criteria.list();
			session.getTransaction().commit();
		} catch (Exception e) {
			controlSession(session, e);
			throw e;
		} finally {
			closeSession(session);
		}
		return escenaList;
	}

	public List<Escena> findEscenasByTituloPelicula(String titulo) {
		Session session = null;
		List<Escena> escenaList = null;

		try {

			session = openSession(session);
			Criteria criteria = session.createCriteria(Escena.class);
			// The alias joins the film so both its titles can be filtered. A title such as "rey"
			// becomes the pattern "%rey%", and a null title becomes "%null%".
			criteria.createAlias("pelicula", "peli");
			Criterion c1 = Restrictions.ilike("peli.tituloVO", new StringBuilder()
					.append("%").append(titulo).append("%").toString());
			Criterion c2 = Restrictions.ilike("peli.tituloESP", new StringBuilder()
					.append("%").append(titulo).append("%").toString());
			criteria.add(Restrictions.or(c1, c2));
			escenaList = criteria.list();
			session.getTransaction().commit();
		} catch (Exception e) {
			controlSession(session, e);
			throw e;
		} finally {
			closeSession(session);
		}
		return escenaList;
	}

	/**
	 * Matches a square box, not a circle, with inclusive bounds in coordinate units. For example,
	 * latitud 40.0, longitud -3.7 and distancia 0.5 keep latitudes 39.5 to 40.5 and longitudes
	 * -4.2 to -3.2. A negative distancia gives an empty list.
	 */
	public List<Escena> findEscenasByUbicacionYDistancia(double latitud,
			double longitud, double distancia) {
		Session session = null;
		List<Escena> escenaList = null;
		try {
			session = openSession(session);
			Criteria criteria = session.createCriteria(Escena.class);
			criteria.add(Restrictions.between("latitud", latitud - distancia,
					latitud + distancia));
			criteria.add(Restrictions.between("longitud", longitud - distancia,
					longitud + distancia));
			escenaList = criteria.list();
			session.getTransaction().commit();
		} catch (Exception e) {
			controlSession(session, e);
			throw e;
		} finally {
			closeSession(session);
		}
		return escenaList;
	}

	public void addEscena(Escena escena) {
		Session session = null;

		try {
			session = openSession(session);
			session.saveOrUpdate(escena);
			session.getTransaction().commit();
		} catch (Exception e) {
			controlSession(session, e);
			throw e;
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Instancia Session
	 * */
	private Session openSession(Session session) {
		// The argument's value is never read and a new session is returned. If the transaction
		// cannot begin, that session is closed before the error propagates, which leaves the
		// caller's variable null.
		session = HibernateUtil.getSessionFactory().openSession();
		try {
			session.beginTransaction();
		} catch (RuntimeException e) {
			session.close();
			throw e;
		}
		return session;
	}

	/**
	 * Controla las operaciones con la sesion contra Hibernate
	 * */
	private void controlSession(Session session, Exception e) {
		try {
			// If openSession failed, session is null and this call throws; the inner catch only
			// prints that, and the original error is printed after.
			session.getTransaction().rollback();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		e.printStackTrace();
	}

	/**
	 * Libera la sesion contra Hibernate.
	 * */
	private void closeSession(Session session) {
		if (session != null)
			session.close();
	}
}

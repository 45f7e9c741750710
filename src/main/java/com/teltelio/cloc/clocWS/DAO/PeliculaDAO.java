/*
 * Looks up and saves Pelicula entities with Hibernate Criteria queries. Each public method runs in
 * its own short session and transaction, opened by openSession and closed in finally. Only
 * addPelicula rethrows a failure. The finders roll back, print the error and return their default
 * value, so a query error looks the same as finding nothing.
 */
package com.teltelio.cloc.clocWS.DAO;

import com.teltelio.cloc.clocWS.model.Pelicula;
import com.teltelio.cloc.common.HibernateUtil;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Restrictions;

public class PeliculaDAO {

	/**
	 * A failure is rolled back and rethrown, so the caller cannot go on with an unsaved film.
	 */
	public void addPelicula(Pelicula pelicula) {
		Session session = null;
		try {
			session = openSession(session);
			session.saveOrUpdate(pelicula);
			session.getTransaction().commit();
		} catch (Exception e) {
			controlSession(session, e);
			throw e;
		} finally {
			closeSession(session);
		}
	}

	/**
	 * Substring search on either title, ignoring case, e.g. "rey" becomes "%rey%". No ordering is
	 * set, so which of several matches comes first depends on the database.
	 */
	public Pelicula findByTitulo(String titulo) {
		Session session = null;
		Pelicula pelicula = null;

		try {
			session = openSession(session);
			Criteria criteria = session.createCriteria(Pelicula.class);
			Criterion c1 = Restrictions.ilike("tituloVO", new StringBuilder()
					.append("%").append(titulo).append("%").toString());
			Criterion c2 = Restrictions.ilike("tituloESP",new StringBuilder()
					.append("%").append(titulo).append("%").toString());
			criteria.add(Restrictions.or(c1, c2));
			
			List<Pelicula> peliculaList = criteria.list();
			if (!peliculaList.isEmpty()) {
				pelicula = peliculaList.get(0);
			}
			session.getTransaction().commit();
		} catch (Exception e) {
			controlSession(session, e);
		} finally {
			closeSession(session);
		}
		return pelicula;
	}

	/**
	 * With no added wildcards, ilike compares the whole title ignoring case. A % or _ inside the
	 * given title still acts as a wildcard. Returns null on no match or error.
	 */
	public Pelicula findByExactTitulo(String titulo) {
		Session session = null;
		Pelicula pelicula = null;

		try {
			session = openSession(session);
			Criteria criteria = session.createCriteria(Pelicula.class);
			Criterion c1 = Restrictions.ilike("tituloVO", titulo);
			Criterion c2 = Restrictions.ilike("tituloESP",titulo);
			criteria.add(Restrictions.or(c1, c2));
			
			List<Pelicula> peliculaList = criteria.list();
			if (!peliculaList.isEmpty()) {
				pelicula = peliculaList.get(0);
			}
			session.getTransaction().commit();
		} catch (Exception e) {
			controlSession(session, e);
		} finally {
			closeSession(session);
		}
		return pelicula;
	}
	
	public Pelicula findById(long peliculaId) {
		Session session = null;
		// Unlike the title finders, a miss or an error returns a new empty Pelicula, never null.
		Pelicula pelicula = new Pelicula();

		try {
			session = openSession(session);
			Criteria criteria = session.createCriteria(Pelicula.class);
			criteria.add(Restrictions.eq("peliculaId", peliculaId));

			List<Pelicula> peliculaList = criteria.list();
			if (!peliculaList.isEmpty()) {
				pelicula = peliculaList.get(0);
			}
			session.getTransaction().commit();
		} catch (Exception e) {
			controlSession(session, e);
		} finally {
			closeSession(session);
		}
		return pelicula;
	}

	public List<Pelicula> findAll() {
		Session session = null;
		// Stays an empty list when the query fails, because the assignment below never runs.
		List<Pelicula> peliculaList = new ArrayList<Pelicula>();

		try {
			session = openSession(session);
			Criteria criteria = session.createCriteria(Pelicula.class);
			
			peliculaList = criteria.list();
			session.getTransaction().commit();
		} catch (Exception e) {
			controlSession(session, e);
		} finally {
			closeSession(session);
		}
		return peliculaList;
	}
	

	/**
	 * Instancia Session
	 * */
	private Session openSession(Session session) {
		// As in EscenaDAO, the argument is ignored, and a session whose transaction cannot begin
		// is closed before rethrowing.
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
			// With a null session the rollback throws and is only printed; the original error is
			// printed after.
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

package ez.store.maintenance.ejb.entity;

import java.io.Serializable;

import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.id.IdentityGenerator;

/**
 * The "IdOrGenerated" generator: keeps an id the caller has set, else the database generates one.
 */
public class EntityIdGenerator extends IdentityGenerator {

	@Override
	public Serializable generate(SharedSessionContractImplementor session, Object object) {
		Serializable id = session.getEntityPersister(null, object).getIdentifier(object, session);
		return id != null ? id : super.generate(session, object);
	}
}

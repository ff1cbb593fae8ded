/*
 * Declares the contract for GettingStarted records within a store. Insert returns the entity, and
 * update and delete return long. Records are read by record id, by user id, all for a store, or by
 * keyword with an order clause.
 */
package ez.store.maintenance.ejb.session.service;

import ez.store.maintenance.ejb.entity.GettingStarted;

import java.util.List;

public interface IGettingStartedService extends IBaseMaintenanceService{

    GettingStarted insertGettingStarted(GettingStarted gettingStarted);

    long updateGettingStarted(GettingStarted gettingStarted);

    long deleteGettingStarted(Long gettingStartedId);

    GettingStarted getGettingStartedById(Long storeId, Long gettingStartedId);

    GettingStarted getGettingStartedByUserId(Long storeId, Long userId);

    List<GettingStarted> getAllGettingStarted(Long storeId);

    List<GettingStarted> searchGettingStarted(Long storeId, String keyword, String orderClause);
}

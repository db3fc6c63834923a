/*
 * A greenDAO session that owns one DAO for each of DayLastBean, HistoryDataBean and
 * HistoryDataErrorBean. The constructor copies each DAO's config from the shared map, gives the
 * copy an identity scope of the requested type, builds the DAO on that copy and registers it under
 * its entity class. Entities loaded through this session are therefore cached in its own scopes,
 * and clear() empties all three caches.
 */
package com.lm.sdk.greenDao;

import com.lm.sdk.mode.HistoryDataErrorBean;
import com.lm.sdk.model.DayLastBean;
import com.lm.sdk.model.HistoryDataBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig dayLastBeanDaoConfig;
    private final DaoConfig historyDataBeanDaoConfig;
    private final DaoConfig historyDataErrorBeanDaoConfig;

    private final DayLastBeanDao dayLastBeanDao;
    private final HistoryDataBeanDao historyDataBeanDao;
    private final HistoryDataErrorBeanDao historyDataErrorBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from other sessions built from the
        // same map. The map must hold an entry for each of the three DAO classes, or get returns
        // null and clone fails.
        dayLastBeanDaoConfig = daoConfigMap.get(DayLastBeanDao.class).clone();
        dayLastBeanDaoConfig.initIdentityScope(type);

        historyDataBeanDaoConfig = daoConfigMap.get(HistoryDataBeanDao.class).clone();
        historyDataBeanDaoConfig.initIdentityScope(type);

        historyDataErrorBeanDaoConfig = daoConfigMap.get(HistoryDataErrorBeanDao.class).clone();
        historyDataErrorBeanDaoConfig.initIdentityScope(type);

        dayLastBeanDao = new DayLastBeanDao(dayLastBeanDaoConfig, this);
        historyDataBeanDao = new HistoryDataBeanDao(historyDataBeanDaoConfig, this);
        historyDataErrorBeanDao = new HistoryDataErrorBeanDao(historyDataErrorBeanDaoConfig, this);

        // Registering by entity class lets the session's generic insert, load and delete methods
        // find the matching DAO.
        registerDao(DayLastBean.class, dayLastBeanDao);
        registerDao(HistoryDataBean.class, historyDataBeanDao);
        registerDao(HistoryDataErrorBean.class, historyDataErrorBeanDao);
    }
    
    /**
     * Empties the cached entity instances so later loads read fresh rows; the database rows
     * themselves are untouched.
     */
    public void clear() {
        dayLastBeanDaoConfig.clearIdentityScope();
        historyDataBeanDaoConfig.clearIdentityScope();
        historyDataErrorBeanDaoConfig.clearIdentityScope();
    }

    public DayLastBeanDao getDayLastBeanDao() {
        return dayLastBeanDao;
    }

    public HistoryDataBeanDao getHistoryDataBeanDao() {
        return historyDataBeanDao;
    }

    public HistoryDataErrorBeanDao getHistoryDataErrorBeanDao() {
        return historyDataErrorBeanDao;
    }

}

-- Membership service schema (Oracle).
--
-- Tables, views, the contact object type, the contact id sequence and the
-- cata_delete_user procedure used by the SQL in com.ellavia.memsvc.impl and by the
-- statements of /memsvc/sql/oracle.properties. Seed rows are in seed.sql.
--
-- Ids are NUMBER(38). Flags are NUMBER(1) holding 0 or 1. Ids below 100 (groups,
-- users), 5000 (resources) and 100 (organizations) are predefined; the others are
-- drawn from the cata_sequences rows (see seed.sql).

-- Contact of an organization. The attributes follow the order in which
-- impl.util.SQLDataContact reads and writes them.
CREATE TYPE cata_contact_t AS OBJECT (
    first_name   VARCHAR2(64),
    last_name    VARCHAR2(64),
    middle_init  VARCHAR2(64),
    email        VARCHAR2(128),
    title        VARCHAR2(100),
    addr1        VARCHAR2(128),
    addr2        VARCHAR2(128),
    city         VARCHAR2(64),
    state        VARCHAR2(64),
    country      VARCHAR2(64),
    phone        VARCHAR2(40)
);

-- Id generators. Each row is advanced by SequenceManager.nextValue, which returns
-- the value after the increment.
CREATE TABLE cata_sequences (
    seq_name     VARCHAR2(64) NOT NULL,
    seq_value    NUMBER(38) NOT NULL,
    CONSTRAINT cata_sequences_pk PRIMARY KEY (seq_name)
);

-- Organizations. Organization 0 is the root. status_id 1 is active.
CREATE TABLE cata_org (
    org_id                   NUMBER(38) NOT NULL,
    org_name                 VARCHAR2(100) NOT NULL,
    org_desc                 VARCHAR2(255),
    password                 VARCHAR2(64),
    primary_contact          cata_contact_t,
    secondary_contact        cata_contact_t,
    status_id                NUMBER(38) DEFAULT 1 NOT NULL,
    invitation_exp_interval  NUMBER(38) DEFAULT 0,
    current_number_of_users  NUMBER(38) DEFAULT 0 NOT NULL,
    max_number_of_users      NUMBER(38) DEFAULT 0 NOT NULL,
    rep_full_name            VARCHAR2(128),
    customer_number          VARCHAR2(64),
    created_by               NUMBER(38),
    created_date             DATE DEFAULT SYSDATE,
    modified_by              NUMBER(38),
    modified_date            DATE DEFAULT SYSDATE,
    CONSTRAINT cata_org_pk PRIMARY KEY (org_id),
    CONSTRAINT cata_org_name_uk UNIQUE (org_name)
);

-- Contacts entered for an organization; type 1 is primary, 2 secondary. The
-- organization row keeps its own copy as cata_contact_t.
CREATE TABLE cata_contact (
    contact_id   NUMBER(38) NOT NULL,
    first_name   VARCHAR2(64),
    last_name    VARCHAR2(64),
    middle_init  VARCHAR2(64),
    email        VARCHAR2(128),
    title        VARCHAR2(100),
    addr1        VARCHAR2(128),
    addr2        VARCHAR2(128),
    city         VARCHAR2(64),
    state        VARCHAR2(64),
    country      VARCHAR2(64),
    phone        VARCHAR2(40),
    type         NUMBER(38),
    CONSTRAINT cata_contact_pk PRIMARY KEY (contact_id)
);

CREATE SEQUENCE cata_contact_id_seq START WITH 1 INCREMENT BY 1;

-- Lookup tables loaded by MemsvcContext at startup.
CREATE TABLE cata_service (
    service_id    NUMBER(38) NOT NULL,
    service_name  VARCHAR2(64) NOT NULL,
    service_desc  VARCHAR2(255),
    CONSTRAINT cata_service_pk PRIMARY KEY (service_id),
    CONSTRAINT cata_service_name_uk UNIQUE (service_name)
);

CREATE TABLE cata_company_type (
    company_type_id    NUMBER(38) NOT NULL,
    company_type_name  VARCHAR2(64) NOT NULL,
    CONSTRAINT cata_company_type_pk PRIMARY KEY (company_type_id),
    CONSTRAINT cata_company_type_name_uk UNIQUE (company_type_name)
);

CREATE TABLE cata_job_type (
    job_type_id    NUMBER(38) NOT NULL,
    job_type_name  VARCHAR2(64) NOT NULL,
    CONSTRAINT cata_job_type_pk PRIMARY KEY (job_type_id),
    CONSTRAINT cata_job_type_name_uk UNIQUE (job_type_name)
);

CREATE TABLE cata_dev_type (
    dev_type_id    NUMBER(38) NOT NULL,
    dev_type_name  VARCHAR2(64) NOT NULL,
    CONSTRAINT cata_dev_type_pk PRIMARY KEY (dev_type_id),
    CONSTRAINT cata_dev_type_name_uk UNIQUE (dev_type_name)
);

CREATE TABLE cata_time_zone (
    time_zone_code   VARCHAR2(16) NOT NULL,
    time_zone_descn  VARCHAR2(128) NOT NULL,
    CONSTRAINT cata_time_zone_pk PRIMARY KEY (time_zone_code)
);

-- Password challenges; ids 1 to 5 match the columns response1 to response5 of
-- cata_person.
CREATE TABLE cata_challenge (
    challenge_id  NUMBER(38) NOT NULL,
    challenge     VARCHAR2(255) NOT NULL,
    CONSTRAINT cata_challenge_pk PRIMARY KEY (challenge_id),
    CONSTRAINT cata_challenge_uk UNIQUE (challenge)
);

CREATE TABLE cata_user_type (
    user_type_code   VARCHAR2(16) NOT NULL,
    user_type_descn  VARCHAR2(128),
    CONSTRAINT cata_user_type_pk PRIMARY KEY (user_type_code)
);

CREATE TABLE cata_country (
    country_code  VARCHAR2(2) NOT NULL,
    country_name  VARCHAR2(64) NOT NULL,
    CONSTRAINT cata_country_pk PRIMARY KEY (country_code)
);

-- Logins that new users may not take.
CREATE TABLE cata_reserved_login (
    usr_login  VARCHAR2(64) NOT NULL,
    CONSTRAINT cata_reserved_login_pk PRIMARY KEY (usr_login)
);

-- Personal data and credentials. person_id equals cata_user.cata_user_id.
-- disabled: 0 active, 1 inactive, 2 locked, 8 password expired.
-- user_status_id: below 100 inactive, 100 and above active.
CREATE TABLE cata_person (
    person_id                  NUMBER(38) NOT NULL,
    usr_login                  VARCHAR2(64) NOT NULL,
    lowercase_login            VARCHAR2(64) AS (LOWER(usr_login)),
    passwd                     VARCHAR2(64),
    is_tmp_passwd              NUMBER(1) DEFAULT 0 NOT NULL,
    pwd_algorithm              VARCHAR2(16) DEFAULT 'MD5',
    pwd_hint                   VARCHAR2(255),
    person_first_name          VARCHAR2(64) NOT NULL,
    person_last_name           VARCHAR2(64) NOT NULL,
    person_middle_init         VARCHAR2(64),
    title                      VARCHAR2(100),
    email                      VARCHAR2(128),
    company_name               VARCHAR2(128),
    addr1                      VARCHAR2(128),
    addr2                      VARCHAR2(128),
    city                       VARCHAR2(64),
    state                      VARCHAR2(64),
    zip                        VARCHAR2(16),
    country                    VARCHAR2(64),
    phone                      VARCHAR2(40),
    fax                        VARCHAR2(40),
    pager                      VARCHAR2(40),
    cell_phone                 VARCHAR2(40),
    descn                      VARCHAR2(255),
    locale_code                VARCHAR2(16),
    time_zone_code             VARCHAR2(16),
    date_code                  VARCHAR2(16),
    disabled                   VARCHAR2(8) DEFAULT '1' NOT NULL,
    user_status_id             NUMBER(38) DEFAULT 0 NOT NULL,
    challenge                  VARCHAR2(255),
    response                   VARCHAR2(255),
    response1                  VARCHAR2(255),
    response2                  VARCHAR2(255),
    response3                  VARCHAR2(255),
    response4                  VARCHAR2(255),
    response5                  VARCHAR2(255),
    account_exp_date           DATE,
    pwd_exp_date               DATE,
    pwd_exp_interval           NUMBER(38),
    general_timeout            NUMBER(38),
    idle_timeout               NUMBER(38),
    last_success_login_date    DATE,
    last_unsuccess_login_date  DATE,
    last_success_login_from    VARCHAR2(64),
    last_unsuccess_login_from  VARCHAR2(64),
    wrong_login_count          NUMBER(38) DEFAULT 0,
    created_by                 NUMBER(38),
    created_date               DATE DEFAULT SYSDATE,
    modified_by                NUMBER(38),
    modified_date              DATE DEFAULT SYSDATE,
    CONSTRAINT cata_person_pk PRIMARY KEY (person_id),
    CONSTRAINT cata_person_login_uk UNIQUE (usr_login)
);

-- Membership data of a person. org_status_id is the user's standing in the
-- organization (0 to 3), not the organization's status.
CREATE TABLE cata_user (
    cata_user_id            NUMBER(38) NOT NULL,
    cata_user_login         VARCHAR2(64) NOT NULL,
    org_id                  NUMBER(38) NOT NULL,
    language                VARCHAR2(32),
    job_type_id             NUMBER(38),
    company_type_id         NUMBER(38),
    dev_type_id             NUMBER(38),
    greeting                VARCHAR2(64),
    newsletter_subscriber   NUMBER(1) DEFAULT 0 NOT NULL,
    newsletter1_subscriber  NUMBER(1) DEFAULT 0 NOT NULL,
    wants_updatenews        NUMBER(1) DEFAULT 0 NOT NULL,
    is_public               NUMBER(1) DEFAULT 0 NOT NULL,
    offer_code              VARCHAR2(64),
    user_type_code          VARCHAR2(16) DEFAULT 'HDS',
    account_number          VARCHAR2(64),
    org_status_id           NUMBER(38) DEFAULT 0 NOT NULL,
    CONSTRAINT cata_user_pk PRIMARY KEY (cata_user_id),
    CONSTRAINT cata_user_login_uk UNIQUE (cata_user_login),
    CONSTRAINT cata_user_person_fk FOREIGN KEY (cata_user_id) REFERENCES cata_person (person_id),
    CONSTRAINT cata_user_org_fk FOREIGN KEY (org_id) REFERENCES cata_org (org_id)
);

-- Groups. group_dn is "ou=<group_name>,o=<org_name>", the key of the group
-- policies. group_type "role" marks a role group.
CREATE TABLE cata_group (
    group_id       NUMBER(38) NOT NULL,
    org_id         NUMBER(38) NOT NULL,
    group_name     VARCHAR2(100) NOT NULL,
    group_dn       VARCHAR2(255),
    group_desc     VARCHAR2(255),
    group_type     VARCHAR2(32) DEFAULT 'unknown',
    created_by     NUMBER(38),
    created_date   DATE DEFAULT SYSDATE,
    modified_by    NUMBER(38),
    modified_date  DATE DEFAULT SYSDATE,
    CONSTRAINT cata_group_pk PRIMARY KEY (group_id),
    CONSTRAINT cata_group_name_uk UNIQUE (org_id, group_name),
    CONSTRAINT cata_group_org_fk FOREIGN KEY (org_id) REFERENCES cata_org (org_id)
);

CREATE TABLE cata_user_group (
    ug_id          NUMBER(38) NOT NULL,
    cata_user_id   NUMBER(38) NOT NULL,
    group_id       NUMBER(38) NOT NULL,
    created_by     NUMBER(38),
    created_date   DATE DEFAULT SYSDATE,
    CONSTRAINT cata_user_group_pk PRIMARY KEY (ug_id),
    CONSTRAINT cata_user_group_uk UNIQUE (cata_user_id, group_id),
    CONSTRAINT cata_user_group_user_fk FOREIGN KEY (cata_user_id) REFERENCES cata_user (cata_user_id),
    CONSTRAINT cata_user_group_group_fk FOREIGN KEY (group_id) REFERENCES cata_group (group_id)
);

-- Account numbers whose users join a group on creation (UserManagerListenerImpl).
CREATE TABLE cata_account_number (
    accnt_num  VARCHAR2(64) NOT NULL,
    group_id   NUMBER(38) NOT NULL,
    CONSTRAINT cata_account_number_pk PRIMARY KEY (accnt_num),
    CONSTRAINT cata_account_number_group_fk FOREIGN KEY (group_id) REFERENCES cata_group (group_id)
);

-- Resource tree. Resource 0 is the root; parent_resource_id -1 means no parent.
-- resource_status 1 is enabled.
CREATE TABLE cata_resource (
    resource_id         NUMBER(38) NOT NULL,
    parent_resource_id  NUMBER(38) NOT NULL,
    org_id              NUMBER(38) NOT NULL,
    resource_name       VARCHAR2(128) NOT NULL,
    resource_desc       VARCHAR2(255),
    resource_type       VARCHAR2(64) DEFAULT 'unknown',
    resource_status     NUMBER(1) DEFAULT 1 NOT NULL,
    infra_svc_name      VARCHAR2(64) DEFAULT 'unknown',
    infra_svc_id        VARCHAR2(128),
    created_by          NUMBER(38),
    created_date        DATE DEFAULT SYSDATE,
    modified_by         NUMBER(38),
    modified_date       DATE DEFAULT SYSDATE,
    CONSTRAINT cata_resource_pk PRIMARY KEY (resource_id),
    CONSTRAINT cata_resource_name_uk UNIQUE (parent_resource_id, resource_name),
    CONSTRAINT cata_resource_org_fk FOREIGN KEY (org_id) REFERENCES cata_org (org_id)
);

-- Access control entries. cata_user_id 0 is an entry for the whole group;
-- otherwise the entry is for that member of the group. cata_privileges holds one
-- '0' or '1' per privilege (maxPrivileges of cata-sec.properties); position i is
-- letter i of privChars.
CREATE TABLE cata_resource_acl (
    resource_id      NUMBER(38) NOT NULL,
    group_id         NUMBER(38) NOT NULL,
    cata_user_id     NUMBER(38) DEFAULT 0 NOT NULL,
    cata_privileges  VARCHAR2(32) NOT NULL,
    status           VARCHAR2(255),
    created_by       NUMBER(38),
    created_date     DATE DEFAULT SYSDATE,
    modified_by      NUMBER(38),
    modified_date    DATE DEFAULT SYSDATE,
    CONSTRAINT cata_resource_acl_pk PRIMARY KEY (resource_id, group_id, cata_user_id),
    CONSTRAINT cata_resource_acl_res_fk FOREIGN KEY (resource_id) REFERENCES cata_resource (resource_id),
    CONSTRAINT cata_resource_acl_group_fk FOREIGN KEY (group_id) REFERENCES cata_group (group_id)
);

-- Accounts of users in outside services. needs_synch 1 marks an account to
-- update later.
CREATE TABLE cata_service_user (
    cata_user_id   NUMBER(38) NOT NULL,
    service_id     NUMBER(38) NOT NULL,
    usr_login      VARCHAR2(128),
    password       VARCHAR2(64),
    needs_synch    NUMBER(1) DEFAULT 0 NOT NULL,
    created_by     NUMBER(38),
    created_date   DATE DEFAULT SYSDATE,
    modified_by    NUMBER(38),
    modified_date  DATE DEFAULT SYSDATE,
    CONSTRAINT cata_service_user_pk PRIMARY KEY (cata_user_id, service_id),
    CONSTRAINT cata_service_user_user_fk FOREIGN KEY (cata_user_id) REFERENCES cata_user (cata_user_id),
    CONSTRAINT cata_service_user_svc_fk FOREIGN KEY (service_id) REFERENCES cata_service (service_id)
);

CREATE TABLE cata_profile_preferences (
    cata_user_id        NUMBER(38) NOT NULL,
    product_preference  VARCHAR2(64) NOT NULL,
    CONSTRAINT cata_profile_preferences_pk PRIMARY KEY (cata_user_id, product_preference),
    CONSTRAINT cata_profile_pref_user_fk FOREIGN KEY (cata_user_id) REFERENCES cata_user (cata_user_id)
);

-- Principal: the identity of a user.
CREATE VIEW cata_principal_v AS
SELECT u.cata_user_id,
       u.cata_user_login,
       p.person_first_name first_name,
       p.person_last_name last_name,
       u.org_id
  FROM cata_user u
  JOIN cata_person p ON p.person_id = u.cata_user_id;

-- Users with everything the user manager reads. The first 61 columns are read by
-- position in the order of userColumns (oracle.properties); created_by and
-- modified_by are logins. disabled is the account status the login checks: a
-- user of an organization that is not active (status_id 1) is inactive ('1').
CREATE VIEW cata_user_v AS
SELECT u.cata_user_id,
       u.cata_user_login,
       o.org_name,
       u.language,
       jt.job_type_name,
       ct.company_type_name,
       u.greeting,
       u.newsletter_subscriber,
       u.newsletter1_subscriber,
       u.wants_updatenews,
       u.offer_code,
       u.org_id,
       p.person_first_name first_name,
       p.person_last_name last_name,
       p.locale_code,
       CASE WHEN o.status_id = 1 THEN p.disabled ELSE '1' END disabled,
       p.time_zone_code,
       p.created_date,
       (SELECT cu.cata_user_login FROM cata_user cu WHERE cu.cata_user_id = p.created_by) created_by,
       p.modified_date,
       (SELECT mu.cata_user_login FROM cata_user mu WHERE mu.cata_user_id = p.modified_by) modified_by,
       p.person_middle_init,
       p.email,
       p.company_name,
       p.addr1,
       p.addr2,
       p.city,
       p.state,
       p.zip,
       p.country,
       p.phone,
       p.last_success_login_date,
       p.last_unsuccess_login_date,
       p.last_success_login_from,
       p.last_unsuccess_login_from,
       p.wrong_login_count,
       p.pwd_exp_date,
       p.pwd_exp_interval,
       p.account_exp_date,
       p.general_timeout,
       p.idle_timeout,
       p.fax,
       p.pager,
       p.cell_phone,
       p.pwd_algorithm,
       p.descn,
       p.challenge,
       p.response,
       u.is_public,
       p.response1,
       p.response2,
       p.response3,
       p.response4,
       p.response5,
       p.user_status_id,
       u.user_type_code,
       u.account_number,
       u.org_status_id,
       p.pwd_hint,
       dt.dev_type_name,
       p.title,
       p.passwd,
       p.is_tmp_passwd,
       p.date_code,
       u.job_type_id,
       u.company_type_id,
       u.dev_type_id
  FROM cata_user u
  JOIN cata_person p ON p.person_id = u.cata_user_id
  JOIN cata_org o ON o.org_id = u.org_id
  LEFT OUTER JOIN cata_job_type jt ON jt.job_type_id = u.job_type_id
  LEFT OUTER JOIN cata_company_type ct ON ct.company_type_id = u.company_type_id
  LEFT OUTER JOIN cata_dev_type dt ON dt.dev_type_id = u.dev_type_id;

-- Groups with the name of their organization.
CREATE VIEW cata_group_v AS
SELECT g.group_id,
       g.org_id,
       g.group_name,
       g.group_dn,
       g.group_desc,
       g.group_type,
       o.org_name
  FROM cata_group g
  JOIN cata_org o ON o.org_id = g.org_id;

-- Memberships in groups of active organizations. Only these two columns: the code
-- joins this view with the ACL views and names their other columns unqualified.
CREATE VIEW cata_user_activegroup_v AS
SELECT ug.cata_user_id,
       ug.group_id
  FROM cata_user_group ug
  JOIN cata_group g ON g.group_id = ug.group_id
  JOIN cata_org o ON o.org_id = g.org_id
 WHERE o.status_id = 1;

-- Access control entries with the status of the resource and of the resource's
-- organization.
CREATE VIEW cata_resource_acl_v AS
SELECT a.resource_id,
       a.group_id,
       a.cata_user_id,
       a.cata_privileges,
       a.status,
       r.resource_status,
       o.status_id org_status_id
  FROM cata_resource_acl a
  JOIN cata_resource r ON r.resource_id = a.resource_id
  JOIN cata_org o ON o.org_id = r.org_id;

-- Privileges given to single users on enabled resources.
CREATE VIEW cata_access_resource_v AS
SELECT a.resource_id,
       a.cata_user_id,
       a.cata_privileges,
       o.status_id org_status_id
  FROM cata_resource_acl a
  JOIN cata_resource r ON r.resource_id = a.resource_id
  JOIN cata_org o ON o.org_id = r.org_id
 WHERE a.cata_user_id <> 0
   AND r.resource_status = 1;

-- Privileges given to whole groups on enabled resources.
CREATE VIEW cata_group_access_resource_v AS
SELECT a.resource_id,
       a.group_id,
       a.cata_privileges,
       o.status_id org_status_id
  FROM cata_resource_acl a
  JOIN cata_resource r ON r.resource_id = a.resource_id
  JOIN cata_org o ON o.org_id = r.org_id
 WHERE a.cata_user_id = 0
   AND r.resource_status = 1;

-- Resources reachable by single users: one row per user, resource and group.
CREATE VIEW cata_user_resource_v AS
SELECT a.cata_user_id,
       a.group_id,
       r.resource_id,
       r.org_id,
       r.resource_name,
       r.resource_desc,
       r.resource_type,
       r.infra_svc_name,
       r.infra_svc_id,
       r.parent_resource_id,
       r.resource_status,
       o.status_id org_status_id
  FROM cata_resource_acl a
  JOIN cata_resource r ON r.resource_id = a.resource_id
  JOIN cata_org o ON o.org_id = r.org_id
 WHERE a.cata_user_id <> 0;

-- Resources reachable by whole groups.
CREATE VIEW cata_group_resource_v AS
SELECT a.group_id,
       r.resource_id,
       r.org_id,
       r.resource_name,
       r.resource_desc,
       r.resource_type,
       r.infra_svc_name,
       r.infra_svc_id,
       r.parent_resource_id,
       r.resource_status,
       o.status_id org_status_id
  FROM cata_resource_acl a
  JOIN cata_resource r ON r.resource_id = a.resource_id
  JOIN cata_org o ON o.org_id = r.org_id
 WHERE a.cata_user_id = 0;

-- Organizations for the organization browser. It picks cata_org_1_v when the
-- selected fields hold primary contact fields only, cata_org_v when they hold
-- secondary contact fields or none are selected, and cata_org_0_v otherwise;
-- its filter and sorting orders may name any field whatever the selection, so
-- the three views offer the same columns.
CREATE VIEW cata_org_v AS
SELECT o.org_id,
       o.org_name,
       o.org_desc,
       o.created_date,
       (SELECT u.cata_user_login FROM cata_user u WHERE u.cata_user_id = o.created_by) created_by_login,
       o.current_number_of_users,
       o.max_number_of_users,
       o.invitation_exp_interval,
       o.status_id,
       o.rep_full_name,
       o.customer_number,
       o.primary_contact.first_name p_first_name,
       o.primary_contact.last_name p_last_name,
       o.primary_contact.middle_init p_middle_init,
       o.primary_contact.title p_title,
       o.primary_contact.email p_email,
       o.primary_contact.phone p_phone,
       o.primary_contact.addr1 p_addr1,
       o.primary_contact.addr2 p_addr2,
       o.primary_contact.city p_city,
       o.primary_contact.state p_state,
       o.primary_contact.country p_country,
       o.secondary_contact.first_name s_first_name,
       o.secondary_contact.last_name s_last_name,
       o.secondary_contact.middle_init s_middle_init,
       o.secondary_contact.title s_title,
       o.secondary_contact.email s_email,
       o.secondary_contact.phone s_phone,
       o.secondary_contact.addr1 s_addr1,
       o.secondary_contact.addr2 s_addr2,
       o.secondary_contact.city s_city,
       o.secondary_contact.state s_state,
       o.secondary_contact.country s_country
  FROM cata_org o;

CREATE VIEW cata_org_0_v AS SELECT * FROM cata_org_v;

CREATE VIEW cata_org_1_v AS SELECT * FROM cata_org_v;

-- Removes a user from every table of the schema (UserManagerImpl calls
-- {call cata_delete_user(?)}) and takes the user off the count of the
-- organization.
CREATE OR REPLACE PROCEDURE cata_delete_user (p_user_id IN NUMBER) AS
BEGIN
    DELETE FROM cata_resource_acl WHERE cata_user_id = p_user_id;
    DELETE FROM cata_user_group WHERE cata_user_id = p_user_id;
    DELETE FROM cata_service_user WHERE cata_user_id = p_user_id;
    DELETE FROM cata_profile_preferences WHERE cata_user_id = p_user_id;
    UPDATE cata_org SET current_number_of_users = current_number_of_users - 1 WHERE org_id = (SELECT org_id FROM cata_user WHERE cata_user_id = p_user_id);
    DELETE FROM cata_user WHERE cata_user_id = p_user_id;
    DELETE FROM cata_person WHERE person_id = p_user_id;
END;
/

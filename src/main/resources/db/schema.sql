-- Schema of the time tracker database (MariaDB). Running it again drops every table.
drop table if exists tsheet, ss_activity, project, employee;

-- busy is 0, or the serial of the employee's current task
create table employee (
	cod int not null primary key,
	nam varchar(60) not null,
	cph decimal(10,2) not null default 0,
	busy int not null default 0,
	default_task int,
	permission int not null default 0,
	username varchar(30)
);

-- status 2 keeps a project off the short project lists
create table project (
	ser int not null auto_increment primary key,
	mrq varchar(20),
	descr varchar(80) not null,
	depot int,
	cust varchar(20),
	est_hours decimal(10,2),
	income decimal(12,2),
	cost decimal(12,2),
	status int not null default 0,
	company int not null default 1
);

create table ss_activity (
	ser int not null auto_increment primary key,
	cod int not null,
	descr varchar(60) not null
);

-- starttimestamp and stoptimestamp hold yyyyMMdd.HHmmss, compared with bare yyyyMMdd numbers
create table tsheet (
	ser int not null auto_increment primary key,
	employee int not null,
	project int,
	activity int,
	descr varchar(255),
	started int not null default 0,
	cust varchar(20),
	depot int,
	start_time datetime,
	finish_time datetime,
	starttimestamp decimal(14,6),
	stoptimestamp decimal(14,6),
	key (employee, starttimestamp),
	key (project)
);
